// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier.background.
package androidx.compose.foundation;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BackgroundKt {
    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return modifier;
    }
}
