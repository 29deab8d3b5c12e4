// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: rowMeasurePolicy.
package z;

import androidx.compose.runtime.Composer;

public final class K_2 {
    public static L_2 a(g_2 arrangement, Z.e_2 alignment, Composer composer, int changed) {
        return new L_2();
    }
}
