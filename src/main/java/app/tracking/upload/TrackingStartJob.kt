package app.tracking.upload

import dev.tormemex.tracking.TrackingService
import kotlinx.coroutines.flow.collectLatest

internal object TrackingStartJob {
    /**
     * collectLatest cancels an unfinished onConfigChanged when a newer config arrives.
     */
    suspend fun run(service: TrackingService): Unit {
        // React to every settings change while the service runs.
        service.settings.configFlow.collectLatest { service.onConfigChanged() }
    }
}
