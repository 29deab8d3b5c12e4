// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ViewCompatShims (type only).
package B0;

public final class g_2 {
    public static void a(android.view.View view, int mode) {
        throw new UnsupportedOperationException();
    }
}
