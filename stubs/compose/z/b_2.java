// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Arrangement.Vertical.
package z;

public final class b_2 {
}
