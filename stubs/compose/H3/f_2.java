// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Applier (type only).
package H3;

public interface f_2 {
    Object m();
}
