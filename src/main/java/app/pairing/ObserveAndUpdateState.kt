package app.pairing

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

/**
 * Reads the current settings and updates the pairing state.
 * Sets whether the device is paired, the outstanding permissions and clears the loading flag.
 */
internal class ObserveAndUpdateState(private val viewModel: AppViewModel) {
    /**
     * The update lambda can rerun if the state changes at the same moment, so isPaired and missing
     * permissions are re-evaluated on each retry.
     */
    suspend fun run() {
        // Read the current settings once
        val settings = viewModel.settings.trackingEnabledFlow.first()

        // Build state from current conditions
        viewModel.state.update { current ->
            current.copy(
                isPaired = viewModel.credentials.isPaired(),
                outstandingPermissions = viewModel.permissions.missing(settings),
                loading = false
            )
        }
    }
}
