// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: MutableState.
package androidx.compose.runtime;

public interface MutableState extends State {
    void setValue(Object value);
}
