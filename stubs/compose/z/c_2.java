// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Spacer.
package z;

public final class c_2 {
    public static void a(N.p_2 composer, Z.o_2 modifier) {
    }
}
