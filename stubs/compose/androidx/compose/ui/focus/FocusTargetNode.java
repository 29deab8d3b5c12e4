// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusTargetNode (type only).
package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

public abstract class FocusTargetNode extends Modifier.Node {
    public abstract FocusStateImpl getFocusState();

    public abstract void invalidateFocus();
}
