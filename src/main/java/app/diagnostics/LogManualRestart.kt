package app.diagnostics

import kotlinx.coroutines.CoroutineScope

/**
 * Records a manual service restart request.
 */
internal class LogManualRestart(private val viewModel: DiagnosticsViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This only records a MANUAL_RESTART event and restarts nothing itself.
        viewModel.repository.logEvent("MANUAL_RESTART", null)
    }
}
