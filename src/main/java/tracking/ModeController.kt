package tracking

import app.remote.dto.ActiveScheduleDto
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.coroutines.flow.first
import tracking.config.TrackingConfig

/** Picks the tracking mode from speed and time, by the stored device config. */
class ModeController(private val settings: TrackingConfig) {

    /**
     * OFF outside the active schedule (none means always on); otherwise the moving interval above
     * 3 km/h, else the stopped one. A null speed counts as stopped.
     */
    suspend fun modeFor(speedKmh: Float?, nowMillis: Long): TrackingMode {
        val config = settings.configFlow.first()
        val schedule = config.activeSchedule
        if (schedule != null && !schedule.covers(nowMillis)) return TrackingMode.OFF
        val seconds = if ((speedKmh ?: 0f) > MOVING_THRESHOLD_KMH) {
            config.movingIntervalSeconds
        } else {
            config.stoppedIntervalSeconds
        }
        return TrackingMode(seconds * 1000L)
    }

    private companion object {
        const val MOVING_THRESHOLD_KMH = 3f
    }
}

/**
 * Days are ISO numbers (1 = Monday … 7 = Sunday), from/to "HH:mm" in the schedule's timezone;
 * a window with to before from runs over midnight. A schedule that cannot be read never stops
 * tracking.
 */
private fun ActiveScheduleDto.covers(nowMillis: Long): Boolean = runCatching {
    val now = Instant.ofEpochMilli(nowMillis).atZone(ZoneId.of(timezone))
    val start = LocalTime.parse(from)
    val end = LocalTime.parse(to)
    val time = now.toLocalTime()
    days.contains(now.dayOfWeek.value) &&
        if (start <= end) time >= start && time < end else time >= start || time < end
}.getOrDefault(true)
