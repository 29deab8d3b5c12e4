package app.tracking.upload

import dev.tormemex.tracking.TrackingService

internal object SettingsUpdateJob {
    suspend fun run(service: TrackingService): Unit {
        // Only clears the running flag in settings; nothing else happens here.
        service.settings.setServiceRunning(false)
    }
}
