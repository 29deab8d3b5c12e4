// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CompositionLocalMap.
package androidx.compose.runtime;

public interface CompositionLocalMap {
}
