package app.diagnostics

import kotlinx.coroutines.flow.update

/**
 * Observes recent device events.
 */
internal class ObserveRecentDeviceEvents(private val viewModel: DiagnosticsViewModel) {
    suspend fun run() {
        // Each emitted list replaces the stored events in full. run suspends while collecting.
        viewModel.repository.deviceEventDao.observeRecent(100).collect { events ->
            viewModel.mutableState.update { it.copy(events = events) }
        }
    }
}
