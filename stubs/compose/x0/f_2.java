// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the node-walk helpers (type only).
package x0;

import androidx.compose.ui.Modifier;

public final class f_2 {
    public static void b(P.d_2 stack, Modifier.Node node) {
        throw new UnsupportedOperationException();
    }

    public static Modifier.Node e(P.d_2 stack) {
        throw new UnsupportedOperationException();
    }
}
