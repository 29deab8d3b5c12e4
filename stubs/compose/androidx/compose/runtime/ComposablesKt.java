// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: remember.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function0;

public final class ComposablesKt {
    /** remember { calculation() }: kept while the caller stays in the composition. */
    public static Object remember(Composer composer, Function0<?> calculation) {
        return composer.screen.remember(calculation);
    }
}
