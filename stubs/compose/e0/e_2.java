// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FocusInvalidationManager (type only).
package e0;

public abstract class e_2 {
    public r.A_2 c;
    public r.A_2 d;
    public r.A_2 e;
    public r.A_2 f;
    public kotlin.jvm.functions.Function0<?> b;
}
