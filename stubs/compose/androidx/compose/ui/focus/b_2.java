// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusOwnerImpl (type only).
package androidx.compose.ui.focus;

public abstract class b_2 {
    public e0.s_2 f;
    public kotlin.jvm.functions.Function0<?> c;
}
