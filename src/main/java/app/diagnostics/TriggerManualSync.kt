package app.diagnostics

/**
 * Records a manual sync request.
 */
internal class TriggerManualSync(private val viewModel: DiagnosticsViewModel) {
    suspend fun run() {
        // This only records a MANUAL_SYNC event and starts no sync itself.
        viewModel.repository.logEvent("MANUAL_SYNC", null)
    }
}
