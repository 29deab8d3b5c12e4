/*
 * Confirm-button slot of the stop dialog: it remembers a ConfirmStopAction and draws a TextButton
 * labelled with confirmStopLabel that runs it.
 */
package app.diagnostics;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DialogButtonContent implements Function2 {
    public final MutableState dialogVisible;
    public final Function0 onConfirm;
    public final DiagnosticsViewModel viewModel;

    public DialogButtonContent(DiagnosticsViewModel viewModel, Function0 onConfirm, MutableState dialogVisible) {
        this.viewModel = viewModel;
        this.onConfirm = onConfirm;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips re-running when the change bits show no change and the composer is skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(621164163);
            // The action is rebuilt when viewModel is a different instance or onConfirm differs.
            // dialogVisible is not a key, so a new MutableState alone keeps the old action.
            boolean inputsChanged = composer.changedInstance(this.viewModel) | composer.changed(this.onConfirm);
            Object confirmAction = composer.rememberedValue();
            if (inputsChanged || confirmAction == Composer.Companion.Empty) {
                confirmAction = new ConfirmStopAction(this.viewModel, this.onConfirm, this.dialogVisible);
                composer.updateRememberedValue(confirmAction);
            }
            Function0 onClick = (Function0) confirmAction;
            composer.end(false);
            ButtonKt.TextButton(onClick, null, false, null, null, null, DiagnosticsComposables.confirmStopLabel, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
