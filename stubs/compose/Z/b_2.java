// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Alignment's constants.
package Z;

public final class b_2 {
    public static final e_2 h = new e_2();
    public static final e_2 m = new e_2();
    public static final e_2 o = new e_2();
    public static final e_2 p = new e_2();
}
