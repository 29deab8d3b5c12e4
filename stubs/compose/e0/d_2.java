// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the focus-event helpers (type only).
package e0;

public final class d_2 {
    public static r_2 o(c_2 node) {
        throw new UnsupportedOperationException();
    }

    public static void A(s_2 node) {
        throw new UnsupportedOperationException();
    }
}
