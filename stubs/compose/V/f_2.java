// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: rememberComposableLambda.
package V;

public final class f_2 {
    public static a_2 b(int key, Object lambda, N.p_2 composer) {
        return new a_2(lambda);
    }
}
