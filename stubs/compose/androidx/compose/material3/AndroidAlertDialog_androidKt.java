// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: AlertDialog.
package androidx.compose.material3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import standin.Node;
import androidx.compose.runtime.Composer;

public final class AndroidAlertDialog_androidKt {
    public static void AlertDialog(Function0<?> onDismissRequest, Function2<Object, Object, ?> confirmButton, Function2<Object, Object, ?> dismissButton,
            Function2<Object, Object, ?> title, Function2<Object, Object, ?> text, Composer composer) {
        Node dialog = new Node("dialog");
        // A press outside the dialog or the back key asks it to close (Screen.dismiss).
        dialog.onClick = onDismissRequest;
        composer.open(dialog);
        for (Function2<Object, Object, ?> slot : new Function2[] {title, text}) {
            if (slot != null) {
                slot.invoke(composer, 0);
            }
        }
        composer.open(new Node("row"));
        if (dismissButton != null) {
            dismissButton.invoke(composer, 0);
        }
        confirmButton.invoke(composer, 0);
        composer.close();
        composer.close();
    }
}
