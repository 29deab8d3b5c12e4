// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ComposableLambdaImpl.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposableLambdaImpl implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    private final Object lambda;

    ComposableLambdaImpl(Object lambda) {
        this.lambda = lambda;
    }

    // Forwards to the wrapped lambda without the restart group Compose opens.
    public Object invoke(Object composer, Object changed) {
        return ((Function2) lambda).invoke(composer, changed);
    }

    public Object invoke(Object scope, Object composer, Object changed) {
        return ((Function3) lambda).invoke(scope, composer, changed);
    }
}
