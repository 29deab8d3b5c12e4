package app.diagnostics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Observes recent device events.
 */
internal class ObserveRecentDeviceEvents(private val viewModel: DiagnosticsViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Each emitted list replaces the stored events in full. run suspends while collecting.
        viewModel.repository.deviceEventDao.observeRecent(100).collect { events ->
            // Mask 0x3fff keeps every field but events.
            viewModel.mutableState.update { DiagnosticsState.copy(it, null, null, null, false, false, false, false, null, 0, null, 0, events, 0x3fff) }
        }
    }
}
