// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CircleShape.
package androidx.compose.foundation.shape;

public final class RoundedCornerShapeKt {
    public static final RoundedCornerShape CircleShape = new RoundedCornerShape();
}
