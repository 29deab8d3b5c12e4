/*
 * Checks which runtime permissions the app's permission manager still reports as missing, with
 * tracking on and off, before and after Robolectric grants them.
 */
package system

import android.Manifest
import dev.tormemex.TrackingApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {
    private val app = RuntimeEnvironment.getApplication() as TrackingApplication

    @Test
    fun missingAsksForLocationOnlyWhileTrackingIsEnabled() {
        val notifications = listOf(Manifest.permission.POST_NOTIFICATIONS)
        // With nothing granted and tracking on, fine location and background location are listed
        // first, then notifications.
        assertEquals(
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION) + notifications,
            app.permissions.missing(trackingEnabled = true),
        )
        assertEquals(notifications, app.permissions.missing(trackingEnabled = false))
        // Coarse location is enough here: fine location drops off the list once coarse, background
        // and notifications are granted.
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            Manifest.permission.POST_NOTIFICATIONS,
        )
        assertEquals(emptyList<String>(), app.permissions.missing(trackingEnabled = true))
    }
}
