// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier.background.
package androidx.compose.foundation;

public final class a_2 {
    public static Z.o_2 a(Z.o_2 modifier, long color, J2.r_2 shape) {
        return modifier;
    }
}
