// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Color.
package androidx.compose.ui.graphics;

public final class Color {
    public static final long Unspecified = 16L;
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    /** color.copy(alpha = alpha). */
    public static long copy(float alpha, long color) {
        return color;
    }
}
