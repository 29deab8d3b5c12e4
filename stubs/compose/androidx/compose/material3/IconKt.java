// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Icon, shown
// by its content description.
package androidx.compose.material3;

import standin.Node;
import androidx.compose.runtime.Composer;

public final class IconKt {
    public static void Icon(String contentDescription, Composer composer) {
        composer.current().children.add(new Node("icon", contentDescription));
    }
}
