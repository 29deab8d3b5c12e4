// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Button,
// TextButton, OutlinedButton, IconButton, Card, cardColors and HorizontalDivider (merged by R8).
// A set bit in a mask means "default"; the members without a mask pass placeholders, which also
// mean the default: enabled is then true.
package K;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class y0_2 {
    private static final int ENABLED = 1 << 2;

    /** Button. */
    public static void b(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding,
            Function3<Object, Object, Object, ?> content, Composer composer, int changed, int mask) {
        button(onClick, (mask & ENABLED) != 0 || enabled, content, composer);
    }

    /** TextButton. */
    public static void g(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, t_2 colors, Object padding,
            Function3<Object, Object, Object, ?> content, Composer composer, int changed, int mask) {
        button(onClick, (mask & ENABLED) != 0 || enabled, content, composer);
    }

    /** OutlinedButton (no mask). */
    public static void f(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object padding,
            Function3<Object, Object, Object, ?> content, Composer composer, int changed) {
        button(onClick, true, content, composer);
    }

    /** IconButton (no mask). */
    public static void e(Function0<?> onClick, Modifier modifier, boolean enabled, Object colors, Function2<Object, Object, ?> content, Composer composer, int changed) {
        Node button = composer.open(new Node("button"));
        button.onClick = onClick;
        content.invoke(composer, 0);
        composer.close();
    }

    /** Card: its content runs in a ColumnScope. */
    public static void c(Modifier modifier, Object shape, C_2 colors, Object elevation, ComposableLambdaImpl content, Composer composer, int changed, int mask) {
        composer.open(new Node("card"));
        content.invoke(ColumnScopeInstance.INSTANCE, composer, 0);
        composer.close();
    }

    /** CardDefaults.cardColors(containerColor). */
    public static C_2 h(long containerColor, Composer composer) {
        return new C_2();
    }

    /** HorizontalDivider. */
    public static void d(Modifier modifier, float thickness, long color, Composer composer, int changed) {
    }

    private static void button(Function0<?> onClick, boolean enabled, Function3<Object, Object, Object, ?> content, Composer composer) {
        Node button = composer.open(new Node("button"));
        button.onClick = onClick;
        button.enabled = enabled;
        content.invoke(RowScopeInstance.INSTANCE, composer, 0);
        composer.close();
    }
}
