// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Alignment.
package Z;

public final class e_2 {
}
