// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ButtonDefaults.
package androidx.compose.material3;

public final class ButtonDefaults {
    /** ColorScheme.defaultTextButtonColors. */
    public static ButtonColors getDefaultTextButtonColors(ColorScheme colorScheme) {
        return new ButtonColors(0L, 0L, 0L, 0L);
    }
}
