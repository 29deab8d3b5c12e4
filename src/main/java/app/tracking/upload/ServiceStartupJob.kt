package app.tracking.upload

import dev.tormemex.tracking.TrackingService

internal object ServiceStartupJob {
    suspend fun run(service: TrackingService): Unit {
        // The pending upload is this job's only step.
        service.drainQueue()
    }
}
