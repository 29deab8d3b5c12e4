/*
 * Checks how ModeController picks a TrackingMode from a speed and an instant under the saved
 * device config. Each test first saves a DeviceConfigDto through the app settings, which modeFor
 * reads, and then asks for the mode at ISO instants.
 */
package tracking

import app.remote.dto.ActiveScheduleDto
import app.remote.dto.DeviceConfigDto
import dev.tormemex.TrackingApplication
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ModeControllerTest {
    private val settings = (RuntimeEnvironment.getApplication() as TrackingApplication).settings
    private val controller = ModeController(settings)

    // Monday 2024-03-04 and Sunday 2024-03-10, in Amsterdam (UTC+1 in March).
    private fun at(text: String) = ZonedDateTime.parse(text).toInstant().toEpochMilli()

    private fun mode(speedKmh: Float?, time: String) = runBlocking { controller.modeFor(speedKmh, at(time)) }

    private fun save(schedule: ActiveScheduleDto?) = runBlocking {
        settings.saveConfig(DeviceConfigDto(2, true, 60, 50f, 15, 10, 120, schedule))
    }

    @Test
    fun threeKmhStillCountsAsStopped() {
        save(null)
        // 3 km/h with no schedule gets the same 120 000 ms interval that an unknown speed gets
        // below, so it is treated as stopped.
        assertEquals(TrackingMode(120_000), mode(3f, "2024-03-10T03:00:00Z"))
    }

    @Test
    fun outsideTheActiveScheduleNothingIsTracked() {
        save(ActiveScheduleDto(15, listOf(1, 2, 3, 4, 5), "08:00", "18:00", "Europe/Amsterdam"))
        // 07:00Z is 08:00 in Amsterdam in March, and the window's start is included; one minute
        // earlier is already outside.
        assertEquals(TrackingMode(10_000), mode(20f, "2024-03-04T07:00:00Z")) // Monday 08:00 local
        assertEquals(TrackingMode.OFF, mode(20f, "2024-03-04T06:59:00Z"))
        assertEquals(TrackingMode.OFF, mode(20f, "2024-03-04T17:00:00Z")) // 18:00 local: the end
        assertEquals(TrackingMode.OFF, mode(20f, "2024-03-10T10:00:00Z")) // Sunday

        // A window that runs over midnight.
        save(ActiveScheduleDto(15, listOf(1), "22:00", "06:00", "UTC"))
        // Both 23:30 and 05:30 on Monday fall inside the window, so the days list is checked
        // against the day of the instant itself, not the day the window opened.
        assertEquals(TrackingMode(120_000), mode(null, "2024-03-04T23:30:00Z"))
        assertEquals(TrackingMode(120_000), mode(null, "2024-03-04T05:30:00Z"))
        assertEquals(TrackingMode.OFF, mode(null, "2024-03-04T12:00:00Z"))
    }
}
