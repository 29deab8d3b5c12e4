// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FontWeight.
package androidx.compose.ui.text.font;

public final class FontWeight {
    public static final FontWeight SemiBold = new FontWeight();
}
