// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: State.
package androidx.compose.runtime;

public interface State {
    Object getValue();
}
