// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FontFamily.
package L0;

public final class q_2 {
    public static final q_2 c = new q_2();
}
