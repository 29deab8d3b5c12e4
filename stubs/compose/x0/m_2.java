// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: DelegatingNode (type only).
package x0;

import androidx.compose.ui.Modifier;

public abstract class m_2 extends Modifier.Node {
    public Modifier.Node r;
}
