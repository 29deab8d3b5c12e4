package app.diagnostics

import app.oem.currentOemGuidance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import tracking.config.ReadDeviceIdAction
import tracking.config.ReadPlateNumberAction

/**
 * Updates the device info fields, permissions and ping queue data
 */
internal class RefreshDiagnostics(private val viewModel: DiagnosticsViewModel) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // This is read once outside update, so every retry keeps the same config version.
        val config = viewModel.settings.configFlow.first()

        // Values are read again on every retry of the state update
        viewModel.mutableState.update { current ->
            val deviceId = withContext(Dispatchers.IO) { ReadDeviceIdAction(viewModel.credentials).run() }
            val plateNumber = withContext(Dispatchers.IO) { ReadPlateNumberAction(viewModel.credentials).run() }
            val apiUrl = viewModel.settings.apiUrlFlow.first()
            val foregroundPermission = viewModel.permissions.foreground()
            val backgroundPermission = viewModel.permissions.background()
            val notificationPermission = viewModel.permissions.notifications()
            val batteryOptimised = viewModel.permissions.batteryOptimised()
            // This is null when no guidance applies, which leaves knownOemKiller null.
            val oemGuidance = currentOemGuidance()?.name
            // Depth and oldest time come from two queries, so pings added in between can make them
            // disagree.
            val queueDepth = viewModel.repository.pingDao.count()
            val oldestQueuedAt = viewModel.repository.pingDao.oldestQueuedAt()

            // Mask 16384 keeps current's events; every other field is replaced.
            DiagnosticsState.copy(
                current,
                deviceId,
                plateNumber,
                apiUrl,
                foregroundPermission,
                backgroundPermission,
                notificationPermission,
                batteryOptimised,
                oemGuidance,
                queueDepth,
                oldestQueuedAt,
                config.version,
                null,
                16384
            )
        }
    }
}
