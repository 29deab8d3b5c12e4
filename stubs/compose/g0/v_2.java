// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Color.
package g0;

public final class v_2 {
    public static final long g = 16L;
    public final long a;

    public v_2(long value) {
        this.a = value;
    }

    public static long b(float alpha, long color) {
        return color;
    }
}
