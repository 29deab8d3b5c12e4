// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: a box's MeasurePolicy.
package v0;

public final class F_2 {
}
