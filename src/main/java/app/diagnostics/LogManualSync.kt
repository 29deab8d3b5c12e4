package app.diagnostics

import kotlinx.coroutines.CoroutineScope

/**
 * Records a manual sync request.
 */
internal class LogManualSync(private val viewModel: DiagnosticsViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This only records a MANUAL_SYNC event and starts no sync itself.
        viewModel.repository.logEvent("MANUAL_SYNC", null)
    }
}
