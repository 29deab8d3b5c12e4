package app.pairing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Reads whether tracking is enabled and updates the app state.
 * Sets whether the device is paired, the outstanding permissions and clears the loading flag.
 */
internal class RefreshAppState(private val viewModel: AppViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * The update lambda can rerun if the state changes at the same moment, so isPaired and missing
     * permissions are re-evaluated on each retry.
     */
    suspend fun run() {
        // Read once whether tracking is enabled
        val trackingEnabled = viewModel.settings.trackingEnabledFlow.first()

        // Build state from current conditions
        viewModel.state.update { current ->
            // Mask 8 keeps showDiagnostics.
            AppState.copy(
                current,
                false,
                viewModel.credentials.isPaired(),
                viewModel.permissions.missing(trackingEnabled),
                false,
                8
            )
        }
    }
}
