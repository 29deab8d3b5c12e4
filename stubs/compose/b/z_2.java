// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: OnBackPressedDispatcher (type only).
package b;

public abstract class z_2 {
    public abstract void d();
}
