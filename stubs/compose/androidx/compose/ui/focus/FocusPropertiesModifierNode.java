// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusPropertiesModifierNode (type only).
package androidx.compose.ui.focus;

public interface FocusPropertiesModifierNode {
}
