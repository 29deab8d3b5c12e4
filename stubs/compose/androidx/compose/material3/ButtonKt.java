// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Button,
// TextButton and OutlinedButton. A set bit in a mask means "default"; the member without a mask
// passes placeholders, which also mean the default: enabled is then true.
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class ButtonKt {
    private static final int ENABLED = 1 << 2;

    /** Button. */
    public static void Button(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object padding,
            Function3<Object, Object, Object, ?> content, Composer composer, int changed, int mask) {
        button(onClick, (mask & ENABLED) != 0 || enabled, content, composer);
    }

    /** TextButton. */
    public static void TextButton(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, ButtonColors colors, Object padding,
            Function3<Object, Object, Object, ?> content, Composer composer, int changed, int mask) {
        button(onClick, (mask & ENABLED) != 0 || enabled, content, composer);
    }

    /** OutlinedButton (no mask). */
    public static void OutlinedButton(Function0<?> onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object border, Object padding,
            Function3<Object, Object, Object, ?> content, Composer composer, int changed) {
        button(onClick, true, content, composer);
    }

    private static void button(Function0<?> onClick, boolean enabled, Function3<Object, Object, Object, ?> content, Composer composer) {
        Node button = composer.open(new Node("button"));
        button.onClick = onClick;
        button.enabled = enabled;
        content.invoke(RowScopeInstance.INSTANCE, composer, 0);
        composer.close();
    }
}
