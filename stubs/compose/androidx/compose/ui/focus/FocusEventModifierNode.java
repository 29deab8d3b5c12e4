// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusEventModifierNode (type only).
package androidx.compose.ui.focus;

public interface FocusEventModifierNode {
    void onFocusEvent(FocusStateImpl state);
}
