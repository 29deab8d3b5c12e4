// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Box.
package z;

import androidx.compose.runtime.Composer;

public final class l_2 {
    public static v0.F_2 d(Z.e_2 alignment, boolean propagateMinConstraints) {
        return new v0.F_2();
    }

    public static void a(Z.o_2 modifier, Composer composer, int changed) {
    }
}
