// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Text.
package androidx.compose.material3;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;

public final class TextKt {
    /** Text(text, …, style): only the text is recorded; every other slot is styling. */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing, TextAlign textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int mask) {
        composer.current().children.add(new Node("text", text));
    }
}
