// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: TextUnit (sp).
package F2;

public final class e_2 {
    public static long T(int sp) {
        return sp;
    }
}
