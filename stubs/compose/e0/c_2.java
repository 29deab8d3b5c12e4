// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusEventModifierNode (type only).
package e0;

public interface c_2 {
    void n(r_2 state);
}
