package permission.onboarding

import android.Manifest
import androidx.lifecycle.ViewModel
import app.pairing.BoundFunctionReference

/** Permission onboarding: [recheck] reads the permissions again and moves on once none is missing. */
class PermissionViewModel(
    /** Reads the permissions again (the app root's refresh). */
    val onRecheck: Function0<*>,
) : ViewModel() {
    /** BoundFunctionReference label 8. */
    fun recheck() {
        BoundFunctionReference(0, this, PermissionViewModel::class.java, "recheck", "recheck()V", 0, 8).invoke()
    }
}

/** How the screens name a permission that [system.PermissionManager.missing] lists. */
fun describePermission(permission: String): String = when (permission) {
    Manifest.permission.ACCESS_FINE_LOCATION -> "Location is not allowed"
    Manifest.permission.ACCESS_BACKGROUND_LOCATION -> "Location is not allowed all the time"
    Manifest.permission.POST_NOTIFICATIONS -> "Notifications are not allowed"
    else -> permission.substringAfterLast('.')
}
