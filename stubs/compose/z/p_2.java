// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: columnMeasurePolicy.
package z;

import androidx.compose.runtime.Composer;

public final class p_2 {
    public static r_2 a(Z.e_2 alignment, Composer composer, int changed) {
        return new r_2();
    }
}
