/*
 * Checks that the app's telemetry reads battery level and charging state from the sticky battery
 * broadcast, and that both are unknown while no such broadcast exists.
 */
package app.tracking.upload

import android.content.Intent
import android.os.BatteryManager
import dev.tormemex.TrackingApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TelemetrySourceTest {
    private val app = RuntimeEnvironment.getApplication() as TrackingApplication

    @Test
    fun readsTheStickyBatteryBroadcast() {
        assertEquals(TelemetrySnapshot(null, null), app.telemetry.snapshot())
        app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 90)
                .putExtra(BatteryManager.EXTRA_SCALE, 200)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING),
        )
        // Level 90 on a scale of 200 is expected as 45 percent, and the charging status as true.
        assertEquals(TelemetrySnapshot(45, true), app.telemetry.snapshot())
    }
}
