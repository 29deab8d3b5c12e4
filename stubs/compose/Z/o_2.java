// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier.
package Z;

public interface o_2 {
}
