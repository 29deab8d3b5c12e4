/*
 * Gives a one-off battery snapshot without keeping a receiver registered; each call reads the
 * latest sticky intent again.
 */
package app.tracking.upload

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

/** Reads the battery from the sticky battery broadcast. */
class TelemetrySource(private val context: Context) {

    fun snapshot(): TelemetrySnapshot {
        // A null receiver returns the current sticky intent without registering anything; no
        // intent means both values unknown.
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
            ?: return TelemetrySnapshot(null, null)
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        val status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        // Level is scaled to percent, e.g. 45 of 50 gives 90. A missing extra reads -1 and gives
        // null; FULL counts as charging.
        return TelemetrySnapshot(
            batteryLevel = if (level >= 0 && scale > 0) level * 100 / scale else null,
            isCharging = if (status < 0) null
            else status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL,
        )
    }
}

/** Battery level in percent and charging state; null when unknown. */
data class TelemetrySnapshot(val batteryLevel: Int?, val isCharging: Boolean?)
