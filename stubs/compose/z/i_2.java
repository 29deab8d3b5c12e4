// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Arrangement.
package z;

public final class i_2 {
    public static final b_2 a = new b_2();
}
