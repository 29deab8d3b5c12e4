// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusTargetNode (type only).
package e0;

import androidx.compose.ui.Modifier;

public abstract class s_2 extends Modifier.Node {
    public abstract r_2 z0();

    public abstract void C0();
}
