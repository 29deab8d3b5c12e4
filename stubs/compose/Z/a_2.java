// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Composer.materialize.
package Z;

public final class a_2 {
    public static o_2 c(N.p_2 composer, o_2 modifier) {
        return modifier;
    }
}
