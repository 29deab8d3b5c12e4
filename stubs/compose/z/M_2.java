// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RowScope.
package z;

public final class M_2 {
    public static final M_2 a = new M_2();
}
