// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CircularProgressIndicator.
package androidx.compose.material3;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ProgressIndicatorKt {
    public static void CircularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed) {
        composer.current().children.add(new Node("progress"));
    }
}
