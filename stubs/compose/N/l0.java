// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CompositionLocalMap.
package N;

public interface l0 {
}
