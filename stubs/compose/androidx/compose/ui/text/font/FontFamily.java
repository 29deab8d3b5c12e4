// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FontFamily.
package androidx.compose.ui.text.font;

public final class FontFamily {
    public static final FontFamily Monospace = new FontFamily();
}
