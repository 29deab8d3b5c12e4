package app.diagnostics;

import K.y0_2;

import N.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogButtonContent implements Function2 {
    public final a0_2 dialogVisible;
    public final Function0 onConfirm;
    public final DiagnosticsViewModel viewModel;

    public DialogButtonContent(DiagnosticsViewModel viewModel, Function0 onConfirm, a0_2 dialogVisible) {
        this.viewModel = viewModel;
        this.onConfirm = onConfirm;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        N.p_2 composer = (N.p_2) composerArg;
        // Skips when nothing changed and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            composer.Q(621164163);
            // The confirm action is rebuilt when viewModel or onConfirm changes; dialogVisible is
            // not a key, so a new one is not picked up until then.
            boolean inputsChanged = composer.h(this.viewModel) | composer.f(this.onConfirm);
            Object confirmAction = composer.G();
            if (inputsChanged || confirmAction == N.l_2.a) {
                confirmAction = new ConfirmStopAction(this.viewModel, this.onConfirm, this.dialogVisible);
                composer.Z(confirmAction);
            }
            Function0 onClick = (Function0) confirmAction;
            composer.p(false);
            y0_2.g(onClick, null, false, null, null, null, DiagnosticsComposables.confirmStopLabel, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
