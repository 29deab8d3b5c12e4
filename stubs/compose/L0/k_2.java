// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FontWeight.
package L0;

public final class k_2 {
    public static final k_2 h = new k_2();
}
