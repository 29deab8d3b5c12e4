// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Scaffold.
package androidx.compose.material3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;

public final class ScaffoldKt {
    public static void Scaffold(Function2<Object, Object, ?> topBar, Function3<Object, Object, Object, ?> content, Composer composer) {
        if (topBar != null) {
            topBar.invoke(composer, 0);
        }
        content.invoke(new PaddingValues(), composer, 0);
    }
}
