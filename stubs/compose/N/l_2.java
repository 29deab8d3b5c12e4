// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Composer.Companion.
package N;

public final class l_2 {
    public static final U_2 a = new U_2();
}
