package app.tracking.upload

import android.location.Location
import config.SettingsSnapshot
import dev.tormemex.tracking.TrackingService

internal object LocationHandlerJob {

    /** Speed above which a fix counts as moving. */
    private const val STOPPED_THRESHOLD_KMH = 3f

    /** Stores one fix and restarts collection when the controller picks another mode. */
    suspend fun handle(service: TrackingService, snapshot: SettingsSnapshot, location: Location): Unit {

        val now = System.currentTimeMillis()
        // A missing speed gives null and counts as stopped; 1 m/s is 3.6 km/h, just above the
        // threshold.
        val speedKmh = if (location.hasSpeed()) location.speed * 3.6f else null
        val mode = service.controller.modeFor(speedKmh = speedKmh, nowMillis = now)
        val moving = (speedKmh ?: 0f) > STOPPED_THRESHOLD_KMH

        val stored = service.repository.recordFix(location, isMoving = moving, maxAccuracyMeters = snapshot.maxAccuracy)
        if (stored) {
            // Stamped with handling time, not the fix time; a rejected fix leaves it unchanged.
            service.lastFixAt = now
            service.updateNotification(queueSize = null)
        }

        // Runs after the fix is stored or rejected, and only when the mode changed.
        if (mode != service.activeMode) service.applyMode(snapshot, mode)
    }
}
