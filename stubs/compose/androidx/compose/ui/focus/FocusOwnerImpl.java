// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusOwnerImpl (type only).
package androidx.compose.ui.focus;

public abstract class FocusOwnerImpl {
    public FocusTargetNode rootFocusNode;
    public kotlin.jvm.functions.Function0<?> onClearFocusForOwner;
}
