// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: MeasurePolicy.
package androidx.compose.ui.layout;

public interface MeasurePolicy {
}
