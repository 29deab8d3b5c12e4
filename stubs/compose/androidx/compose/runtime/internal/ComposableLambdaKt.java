// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: rememberComposableLambda.
package androidx.compose.runtime.internal;

import androidx.compose.runtime.Composer;

public final class ComposableLambdaKt {
    public static ComposableLambdaImpl rememberComposableLambda(int key, Object lambda, Composer composer) {
        return new ComposableLambdaImpl(lambda);
    }
}
