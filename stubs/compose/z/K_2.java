// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: rowMeasurePolicy.
package z;

public final class K_2 {
    public static L_2 a(g_2 arrangement, Z.e_2 alignment, N.p_2 composer, int changed) {
        return new L_2();
    }
}
