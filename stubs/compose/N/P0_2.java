// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: State.
package N;

public interface P0_2 {
    Object getValue();
}
