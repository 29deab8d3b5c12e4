package app.diagnostics;

import N.a0_2;

import W3.z_2;

import androidx.lifecycle.ViewModelKt;

public final class ConfirmStopAction implements j4.a_2 {
    public final a0_2 dialogVisible;
    public final j4.a_2 onConfirm;
    public final DiagnosticsViewModel viewModel;

    public ConfirmStopAction(DiagnosticsViewModel viewModel, j4.a_2 onConfirm, a0_2 dialogVisible) {
        this.viewModel = viewModel;
        this.onConfirm = onConfirm;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object b() {
        DiagnosticsViewModel diagnosticsViewModel = this.viewModel;
        // StopTrackingService is given the view model's scope rather than a composition scope, so
        // hiding the dialog right after does not end it.
        v4.w_2.r(ViewModelKt.getViewModelScope(diagnosticsViewModel), null, null, new StopTrackingService(diagnosticsViewModel, null), 3);
        this.dialogVisible.setValue(Boolean.FALSE);
        this.onConfirm.b();
        return z_2.a;
    }
}
