// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusStateImpl (type only).
package androidx.compose.ui.focus;

public enum FocusStateImpl {
    Inactive
}
