package tracking

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import config.SettingsSnapshot
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import tracking.config.TrackingConfig

/** The framework's location fixes, and when the last one was stored. */
class LocationStore(private val context: Context, settings: TrackingConfig) {

    /** Time of the last stored fix (LAST_FIX_AT); 0 before the first. */
    val lastFixTime: Flow<Long> = settings.lastFixAtFlow

    /**
     * Fixes at the mode's interval while collected; OFF gives none. Low on power, the network
     * provider is asked instead of GPS, at twice the interval. The service's startup checks verify
     * the location permission.
     */
    @SuppressLint("MissingPermission")
    fun updates(mode: TrackingMode, snapshot: SettingsSnapshot, lowPower: Boolean): Flow<Location> {
        if (mode == TrackingMode.OFF) return emptyFlow()
        return callbackFlow {
            val manager = context.getSystemService(LocationManager::class.java)
            val provider = if (lowPower || LocationManager.GPS_PROVIDER !in manager.allProviders) {
                LocationManager.NETWORK_PROVIDER
            } else {
                LocationManager.GPS_PROVIDER
            }
            val interval = if (lowPower) mode.intervalMillis * 2 else mode.intervalMillis
            val listener = LocationListener { trySend(it) }
            manager.requestLocationUpdates(provider, interval, 0f, listener, Looper.getMainLooper())
            awaitClose { manager.removeUpdates(listener) }
        }
    }
}
