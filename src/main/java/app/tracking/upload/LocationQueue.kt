package app.tracking.upload

import android.location.Location
import androidx.datastore.preferences.core.edit
import tracking.config.TrackingConfig
import config.dataStore
import dao.DeviceEventDao
import dao.DeviceEventRecord
import dao.QueuedPing
import dao.QueuedPingDao
import dao.UploadState
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Persists GPS fixes into the local location history plus the last-fix prefs, and logs device
 * events.
 */
class LocationQueue @Inject constructor(
    val pingDao: QueuedPingDao,
    val deviceEventDao: DeviceEventDao,
    private val telemetry: TelemetrySource,
    private val settings: TrackingConfig,
) {

    /** Count of fixes in the local location history, all waiting to upload. */
    val pendingCount: Flow<Int> = pingDao.queuedCount()

    /** Puts fixes left in flight since before [cutoff] back to pending; returns how many. */
    suspend fun recoverStaleInFlight(cutoff: Long): Int = pingDao.recoverStaleInFlight(cutoff)

    /**
     * Events are stamped with the wall clock at insert time, not the time the event happened.
     */
    suspend fun logEvent(type: String, detail: String?) {
        deviceEventDao.insert(DeviceEventRecord(0L, type, detail, System.currentTimeMillis(), false))
    }

    /** Persist one fix to the local history. `false` when the fix is too imprecise. */
    suspend fun recordFix(location: Location, isMoving: Boolean, maxAccuracyMeters: Float): Boolean {
        // A fix without reported accuracy is never rejected here; with a 20 m limit, 25 m returns
        // false and 20 m is kept.
        if (location.hasAccuracy() && location.accuracy > maxAccuracyMeters) return false

        val tele = telemetry.snapshot()
        // A fix time of 0 or less falls back to the current wall clock.
        val fixedAt =
            if (location.time > 0) location.time else System.currentTimeMillis()
        // Each fix gets a fresh random client id and starts pending with zero attempts; speed goes
        // from m/s to km/h, so 10 m/s becomes 36 km/h.
        // QueuedPing is Java: its arguments go by position (id, position, speed, heading,
        // accuracy, altitude, battery, charging, moving, time, state, attempts, inFlightSince).
        val ping = QueuedPing(
            UUID.randomUUID().toString(),
            location.latitude,
            location.longitude,
            if (location.hasSpeed()) location.speed * 3.6f else null,
            if (location.hasBearing()) location.bearing else null,
            if (location.hasAccuracy()) location.accuracy else null,
            if (location.hasAltitude()) location.altitude else null,
            tele.batteryLevel,
            tele.isCharging,
            isMoving,
            fixedAt,
            UploadState.PENDING,
            0,
            null,
        )
        // Insert and trim the history to its cap; returns how many of the oldest fixes were evicted.
        val evicted = pingDao.insertAndTrim(ping)
        // Overflow is logged only when the trim actually dropped rows.
        if (evicted > 0) {
            logEvent(type = "QUEUE_OVERFLOW", detail = "Evicted $evicted oldest fixes at cap 100000")
        }
        // Remember when the last fix was stored.
        settings.context.dataStore.edit { it[TrackingConfig.LAST_FIX_AT] = fixedAt }
        // True even when older fixes were evicted to make room.
        return true
    }
}
