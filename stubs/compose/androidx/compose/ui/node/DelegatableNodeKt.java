// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the node-walk helpers (type only).
package androidx.compose.ui.node;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.collection.MutableVector;

public final class DelegatableNodeKt {
    public static void addLayoutNodeChildren(MutableVector stack, Modifier.Node node) {
        throw new UnsupportedOperationException();
    }

    public static Modifier.Node pop(MutableVector stack) {
        throw new UnsupportedOperationException();
    }
}
