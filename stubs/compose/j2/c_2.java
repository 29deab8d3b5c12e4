// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the composite-key outline (a no-op here).
package j2;

public final class c_2 {
    public static void h(int key, N.p_2 composer, int key2, x0.h setter) {
    }
}
