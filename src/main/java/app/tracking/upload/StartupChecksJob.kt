package app.tracking.upload

import dev.tormemex.tracking.TrackingService

internal object StartupChecksJob {
    suspend fun run(service: TrackingService): Unit {
        // runStartupChecks on the service is this job's only step.
        service.runStartupChecks()
    }
}
