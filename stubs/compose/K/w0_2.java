// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CircularProgressIndicator.
package K;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class w0_2 {
    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int changed) {
        composer.current().children.add(new Node("progress"));
    }
}
