// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: a row's MeasurePolicy.
package z;

public final class L_2 {
}
