// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: columnMeasurePolicy.
package z;

public final class p_2 {
    public static r_2 a(Z.e_2 alignment, N.p_2 composer, int changed) {
        return new r_2();
    }
}
