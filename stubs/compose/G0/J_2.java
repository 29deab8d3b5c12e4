// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: TextStyle.
package G0;

public final class J_2 {
    public static J_2 a(J_2 style, long color, long fontSize, Object fontWeight, L0.q_2 fontFamily, long letterSpacing, long other, Object object, int mask) {
        return style;
    }
}
