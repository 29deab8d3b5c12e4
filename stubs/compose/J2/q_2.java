// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: rememberScrollState, verticalScroll and clip.
package J2;

import androidx.compose.runtime.Composer;

public final class q_2 {
    public static Object A(Composer composer) {
        return null;
    }

    public static Z.o_2 E(Z.o_2 modifier, Object scrollState) {
        return modifier;
    }

    public static Z.o_2 e(Z.o_2 modifier, r_2 shape) {
        return modifier;
    }
}
