// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Scaffold.
package androidx.compose.material3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ScaffoldKt {
    public static void Scaffold(Function2<Object, Object, ?> topBar, Function3<Object, Object, Object, ?> content, Composer composer) {
        if (topBar != null) {
            topBar.invoke(composer, 0);
        }
        content.invoke(new z.G_2(), composer, 0);
    }
}
