/*
 * Click handler for confirming the stop: it hands StopTrackingService to the view model's
 * coroutine scope, hides the dialog and then calls onConfirm.
 */
package app.diagnostics;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmStopAction implements Function0 {
    public final MutableState dialogVisible;
    public final Function0 onConfirm;
    public final DiagnosticsViewModel viewModel;

    public ConfirmStopAction(DiagnosticsViewModel viewModel, Function0 onConfirm, MutableState dialogVisible) {
        this.viewModel = viewModel;
        this.onConfirm = onConfirm;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke() {
        DiagnosticsViewModel diagnosticsViewModel = this.viewModel;
        // launch returns at once, so the dialog closes and onConfirm runs without waiting for
        // StopTrackingService to finish; the job is cancelled if viewModelScope is.
        BuildersKt.launch(ViewModelKt.getViewModelScope(diagnosticsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StopTrackingService(diagnosticsViewModel));
        this.dialogVisible.setValue(Boolean.FALSE);
        this.onConfirm.invoke();
        return Unit.INSTANCE;
    }
}
