// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: IconButton.
// It has no mask: the placeholder enabled = false means the default, true.
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class IconButtonKt {
    /** IconButton (no mask). */
    public static void IconButton(Function0<?> onClick, Modifier modifier, boolean enabled, Object colors, Function2<Object, Object, ?> content, Composer composer, int changed) {
        Node button = composer.open(new Node("button"));
        button.onClick = onClick;
        content.invoke(composer, 0);
        composer.close();
    }
}
