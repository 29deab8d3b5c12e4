// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Box and its measure policy.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxKt {
    public static MeasurePolicy maybeCachedBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return new MeasurePolicy() {
        };
    }

    public static void Box(Modifier modifier, Composer composer, int changed) {
    }
}
