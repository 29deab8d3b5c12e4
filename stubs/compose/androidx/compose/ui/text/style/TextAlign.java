// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: TextAlign.
package androidx.compose.ui.text.style;

public final class TextAlign {
    public TextAlign(int value) {
    }
}
