// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: OutlinedTextField.
// Bits of mask by the original parameter index: 3 enabled, 6 label, 12 supportingText, 13 isError.
package androidx.compose.material3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.TextStyle;

public final class OutlinedTextFieldKt {
    @SuppressWarnings("unchecked")
    public static void OutlinedTextField(String value, Function1<?, ?> onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, Function2<Object, Object, ?> label,
            Function2<Object, Object, ?> supportingText, boolean isError, Object visualTransformation, KeyboardOptions keyboardOptions, Object keyboardActions,
            boolean singleLine, int maxLines, int minLines, Object other1, Object other2, Composer composer, int changed, int changed1, int mask) {
        // Records label, supporting text, value, enabled, error and callback only; textStyle,
        // keyboard options and line limits are ignored, unlike Compose, which applies them.
        Node field = new Node("field", composer.textOf((mask & 1 << 6) != 0 ? null : label));
        field.supportingText = composer.textOf((mask & 1 << 12) != 0 ? null : supportingText);
        field.value = value;
        field.enabled = (mask & 1 << 3) != 0 || enabled;
        field.error = (mask & 1 << 13) == 0 && isError;
        field.onValueChange = (Function1<Object, ?>) onValueChange;
        composer.current().children.add(field);
    }
}
