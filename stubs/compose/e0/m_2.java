// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusPropertiesModifierNode (type only).
package e0;

public interface m_2 {
}
