package system

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.content.ContextCompat

/** What the app has been granted, and what onboarding still has to ask for. */
class PermissionManager(private val context: Context) {

    fun hasLocationPermission(): Boolean = foreground()

    /** Fine or coarse location. */
    fun foreground(): Boolean =
        granted(Manifest.permission.ACCESS_FINE_LOCATION) || granted(Manifest.permission.ACCESS_COARSE_LOCATION)

    /** Location while in the background; before Android 10 foreground location covers it. */
    fun background(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) granted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        else foreground()

    /** Before Android 13 notifications need no permission. */
    fun notifications(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || granted(Manifest.permission.POST_NOTIFICATIONS)

    /** True while the system may restrict the app to save battery (the user has not exempted it). */
    fun batteryOptimised(): Boolean =
        !context.getSystemService(PowerManager::class.java).isIgnoringBatteryOptimizations(context.packageName)

    /** The permissions still to grant; location ones only while tracking is enabled. */
    fun missing(trackingEnabled: Boolean): List<String> = buildList {
        if (trackingEnabled) {
            if (!foreground()) add(Manifest.permission.ACCESS_FINE_LOCATION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !background()) {
                add(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            }
        }
        if (!notifications()) add(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun granted(permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
