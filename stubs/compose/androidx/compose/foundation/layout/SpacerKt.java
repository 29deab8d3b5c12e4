// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Spacer.
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SpacerKt {
    public static void Spacer(Composer composer, Modifier modifier) {
    }
}
