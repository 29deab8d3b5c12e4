package app.diagnostics

/**
 * Records a manual service restart request.
 */
internal class TriggerManualRestart(private val viewModel: DiagnosticsViewModel) {
    suspend fun run() {
        // This only records a MANUAL_RESTART event and restarts nothing itself.
        viewModel.repository.logEvent("MANUAL_RESTART", null)
    }
}
