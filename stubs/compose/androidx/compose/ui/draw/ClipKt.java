// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier.clip.
package androidx.compose.ui.draw;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class ClipKt {
    public static Modifier clip(Modifier modifier, Shape shape) {
        return modifier;
    }
}
