// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RoundedCornerShape.
package androidx.compose.foundation.shape;

import androidx.compose.ui.graphics.Shape;

public final class RoundedCornerShape implements Shape {
}
