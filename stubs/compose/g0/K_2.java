// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RectangleShape.
package g0;

public final class K_2 {
    public static final J2.r_2 a = new J2.r_2() {
    };
}
