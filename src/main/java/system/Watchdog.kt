package system

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import dev.tormemex.system.WatchdogReceiver

/** An alarm that starts the tracking service again should the system have stopped it. */
class Watchdog(val context: Context) {

    val alarmManager: AlarmManager = context.getSystemService(AlarmManager::class.java)

    /** Every 15 minutes; arming again replaces the alarm. TrackingService cancels it on stop. */
    fun arm() {
        // TrackingService.stopTracking builds this same PendingIntent to cancel the alarm.
        val watchdogIntent = PendingIntent.getBroadcast(
            context, 9001, Intent(context, WatchdogReceiver::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
        alarmManager.setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME_WAKEUP,
            SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            AlarmManager.INTERVAL_FIFTEEN_MINUTES,
            watchdogIntent,
        )
    }
}
