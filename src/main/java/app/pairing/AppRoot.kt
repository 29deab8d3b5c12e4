package app.pairing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt.collectAsState
import androidx.lifecycle.viewModelScope
import app.diagnostics.DiagnosticsViewModel
import app.diagnostics.diagnosticsHost
import app.pairing.code.PairingViewModel
import app.pairing.code.pairingHost
import app.tracking.ui.TrackingViewModel
import app.tracking.ui.trackingHost
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import permission.onboarding.PermissionViewModel
import permission.onboarding.permissionScreen
import androidx.compose.ui.Modifier
import androidx.compose.material3.ProgressIndicatorKt

/**
 * The app's root: a progress indicator while loading, then pairing, permission onboarding,
 * diagnostics or the tracking screen, as [AppState] says.
 */
class AppRoot(
    private val app: AppViewModel,
    private val pairing: PairingViewModel,
    private val permissions: PermissionViewModel,
    private val tracking: TrackingViewModel,
    private val diagnostics: DiagnosticsViewModel,
) : (Any?, Any?) -> Unit {
    private val hideDiagnostics = BoundFunctionReference(0, app, AppViewModel::class.java, "hideDiagnostics", "hideDiagnostics()V", 0, 0)
    private val showDiagnostics = BoundFunctionReference(0, app, AppViewModel::class.java, "showDiagnostics", "showDiagnostics()V", 0, 3)

    /**
     * The stop dialog's confirm: the stop runs on, so wait until diagnostics reads the pairing as
     * cleared, then read the app's state again, and leave diagnostics once that shows pairing
     * (leaving it earlier would briefly show the tracking screen of a phone no longer paired).
     */
    private val afterStop = {
        app.viewModelScope.launch {
            diagnostics.state.first { it.deviceId == null }
            app.refresh()
            app.uiState.first { !it.isPaired }
            app.hideDiagnostics()
        }
        Unit
    }

    override fun invoke(composerArg: Any?, changed: Any?) {
        val composer = composerArg as Composer
        val state = collectAsState(app.uiState, composer).value as AppState
        when {
            state.loading -> ProgressIndicatorKt.CircularProgressIndicator(Modifier.Companion, 0L, 0f, 0L, 0, composer, 0)
            !state.isPaired -> pairingHost(pairing, composer)
            state.outstandingPermissions.isNotEmpty() -> permissionScreen(permissions, state.outstandingPermissions, composer)
            state.showDiagnostics -> diagnosticsHost(diagnostics, hideDiagnostics, afterStop, composer)
            else -> trackingHost(tracking, showDiagnostics, composer)
        }
    }
}
