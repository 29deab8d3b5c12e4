// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Composer.materialize.
package androidx.compose.ui;

import androidx.compose.runtime.Composer;

public final class ComposedModifierKt {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }
}
