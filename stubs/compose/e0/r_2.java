// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusStateImpl (type only).
package e0;

public enum r_2 {
    Inactive
}
