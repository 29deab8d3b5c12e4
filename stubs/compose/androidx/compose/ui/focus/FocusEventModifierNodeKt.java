// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the focus-event helpers (type only).
package androidx.compose.ui.focus;

public final class FocusEventModifierNodeKt {
    public static FocusStateImpl getFocusState(FocusEventModifierNode node) {
        throw new UnsupportedOperationException();
    }

    public static void refreshFocusEventNodes(FocusTargetNode node) {
        throw new UnsupportedOperationException();
    }
}
