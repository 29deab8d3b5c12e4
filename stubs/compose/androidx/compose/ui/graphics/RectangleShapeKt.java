// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RectangleShape.
package androidx.compose.ui.graphics;

public final class RectangleShapeKt {
    public static final Shape RectangleShape = new Shape() {
    };
}
