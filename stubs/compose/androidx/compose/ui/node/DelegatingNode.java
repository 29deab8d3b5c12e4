// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: DelegatingNode (type only).
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;

public abstract class DelegatingNode extends Modifier.Node {
    public Modifier.Node delegate;
}
