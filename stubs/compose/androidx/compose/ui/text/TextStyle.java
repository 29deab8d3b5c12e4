// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: TextStyle.
package androidx.compose.ui.text;

import androidx.compose.ui.text.font.FontFamily;

public final class TextStyle {
    /** TextStyle.copy(...) with its $default mask. */
    public static TextStyle copy$default(TextStyle style, long color, long fontSize, Object fontWeight, FontFamily fontFamily, long letterSpacing, long other, Object object, int mask) {
        return style;
    }
}
