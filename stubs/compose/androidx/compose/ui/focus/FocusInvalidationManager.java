// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusInvalidationManager (type only).
package androidx.compose.ui.focus;

import androidx.collection.MutableScatterSet;

public abstract class FocusInvalidationManager {
    public MutableScatterSet focusTargetNodes;
    public MutableScatterSet focusEventNodes;
    public MutableScatterSet focusPropertiesNodes;
    public MutableScatterSet focusTargetsWithInvalidatedFocusEvents;
    public kotlin.jvm.functions.Function0<?> invalidateOwnerFocusState;
}
