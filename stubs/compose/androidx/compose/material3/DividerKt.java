// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: HorizontalDivider.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class DividerKt {
    /** HorizontalDivider. */
    public static void HorizontalDivider(Modifier modifier, float thickness, long color, Composer composer, int changed) {
    }
}
