// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: LocalColorScheme.
package K;

public final class H {
    public static final N.Q0_2 a = new N.Q0_2(new F_2());
}
