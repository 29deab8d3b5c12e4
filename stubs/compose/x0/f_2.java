// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the node-walk helpers (type only).
package x0;

public final class f_2 {
    public static void b(P.d_2 stack, Z.n_2 node) {
        throw new UnsupportedOperationException();
    }

    public static Z.n_2 e(P.d_2 stack) {
        throw new UnsupportedOperationException();
    }
}
