// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: TopAppBar.
package androidx.compose.material3;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScopeInstance;

public final class AppBarKt {
    /**
     * Takes no modifier, colors, window insets or scroll behavior, unlike material3's TopAppBar.
     */
    public static void TopAppBar(Function2<Object, Object, ?> title, Function2<Object, Object, ?> navigationIcon, Function3<Object, Object, Object, ?> actions,
            Composer composer) {
        composer.open(new Node("topbar", composer.textOf(title)));
        if (navigationIcon != null) {
            navigationIcon.invoke(composer, 0);
        }
        if (actions != null) {
            actions.invoke(RowScopeInstance.INSTANCE, composer, 0);
        }
        composer.close();
    }
}
