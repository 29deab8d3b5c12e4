package dev.tormemex.system

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.tracking.upload.TrackingServiceStarter

/** The watchdog alarm's target: starts the tracking service, whose startup checks re-arm it. */
class WatchdogReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            TrackingServiceStarter.start(context)
        } catch (e: IllegalStateException) {
            // From Android 12 a start from the background is refused unless the app is exempt
            // (e.g. battery optimisation off); the alarm tries again at its next round.
        }
    }
}
