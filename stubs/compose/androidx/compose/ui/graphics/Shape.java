// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Shape.
package androidx.compose.ui.graphics;

public interface Shape {
}
