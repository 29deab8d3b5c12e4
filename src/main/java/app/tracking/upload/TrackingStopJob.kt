package app.tracking.upload

import dev.tormemex.tracking.TrackingService

internal object TrackingStopJob {
    suspend fun run(service: TrackingService): Unit {
        // Every stop through this job passes the same fixed reason.
        service.stopTracking(reason = "Stopped by user")
    }
}
