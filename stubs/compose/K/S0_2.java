// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Text.
package K;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class S0_2 {
    /** Text(text, …, style): only the text is recorded; every other slot is styling. */
    public static void b(String text, Modifier modifier, long color, long fontSize, L0.k_2 fontWeight, long letterSpacing, R0.i_2 textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, G0.J_2 style, Composer composer, int changed, int mask) {
        composer.current().children.add(new Node("text", text));
    }
}
