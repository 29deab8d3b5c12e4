// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CircleShape.
package B;

public final class e_2 {
    public static final d_2 a = new d_2();
}
