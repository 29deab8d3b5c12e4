// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Shape.
package J2;

public interface r_2 {
}
