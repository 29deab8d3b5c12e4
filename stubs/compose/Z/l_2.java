// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier.Companion.
package Z;

public final class l_2 implements o_2 {
    public static final l_2 a = new l_2();
}
