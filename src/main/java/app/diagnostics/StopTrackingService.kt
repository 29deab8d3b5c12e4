package app.diagnostics

import android.content.Intent
import dev.tormemex.tracking.TrackingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracking.config.ClearCredentialsAction

/**
 * Stop tracking — sends a STOP intent, clears the stored pairing data and refreshes diagnostics
 */
internal class StopTrackingService(private val viewModel: DiagnosticsViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Send STOP intent to TrackingService
        val stopIntent = Intent(viewModel.context, TrackingService::class.java).apply {
            action = TrackingService.ACTION_STOP
        }
        // startService only queues the stop, so preferences may be cleared while the service is
        // still shutting down.
        viewModel.context.startService(stopIntent)

        // Clear stored data
        withContext(Dispatchers.IO) {
            // Clearing happens on IO, and the refresh afterwards makes diagnostics show the
            // cleared values.
            ClearCredentialsAction(viewModel.pairing.store).run()
        }

        // Refresh diagnostics
        viewModel.refreshDiagnostics()
    }
}
