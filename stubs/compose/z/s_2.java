// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ColumnScope.
package z;

public final class s_2 {
    public static final s_2 a = new s_2();
}
