// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: LocalTypography.
package K;

public final class W0_2 {
    public static final N.Q0_2 a = new N.Q0_2(new V0_2());
}
