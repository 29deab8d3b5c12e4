package app.tracking.upload

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import dev.tormemex.tracking.TrackingService

/** Starts the tracking service (the Restart buttons and the watchdog alarm). */
object TrackingServiceStarter {
    @JvmStatic
    fun start(context: Context) {
        ContextCompat.startForegroundService(context, Intent(context, TrackingService::class.java))
    }
}
