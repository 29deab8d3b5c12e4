// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: a column's MeasurePolicy.
package z;

public final class r_2 {
}
