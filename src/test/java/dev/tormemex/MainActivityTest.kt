/*
 * Drives MainActivity under Robolectric through a text rendering of its screen. It covers pairing
 * against the shared fleet server process, the onboarding permission list, the tracking status,
 * the diagnostics screen, and stopping with unpairing. launch records every activity controller so
 * that destroy can end them all, and grant gives the location and notification permissions before
 * each test. The view models work off the main thread, so settle runs the main looper until the
 * rendered lines match. Service starts are checked by reading the shadow application's
 * started-service queue, not by running the service.
 */
package dev.tormemex

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import app.remote.dto.DeviceConfigDto
import dao.QueuedPing
import dao.UploadState
import dev.tormemex.tracking.TrackingService
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import standin.Screen
import testing.FleetServerProcess.Companion.shared as server
import testing.finishSettingsWrites

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication() as TrackingApplication

    /**
     * Several activities can be launched in one test; every controller is kept here so destroy can
     * end them all.
     */
    private val launched = mutableListOf<ActivityController<MainActivity>>()

    /** Ends the activities, so that their view models stop working for the next test, and lets their writes finish. */
    @After
    fun destroy() {
        launched.forEach { it.pause().stop().destroy() }
        app.finishSettingsWrites()
    }

    @Before
    fun grant() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
    )

    @Test
    fun pairIsEnabledOnlyForSixDigits() {
        val screen = launch()
        assertTrue(screen.lines().contains("Pair this phone"))
        assertFalse(screen.button("Pair").enabled)
        screen.type("Pairing code", "12a34")
        // Non-digits are dropped as they are typed, so 12a34 becomes 1234, and 1234567 is cut to
        // its first six digits.
        assertEquals("1234", screen.field("Pairing code").value)
        assertFalse(screen.button("Pair").enabled)
        screen.type("Pairing code", "1234567")
        assertEquals("123456", screen.field("Pairing code").value)
        assertTrue(screen.button("Pair").enabled)
    }

    @Test
    fun pairingLeadsToTrackingAndAUsedCodeShowsTheServersMessage() {
        val code = server.newCode("AB-123")
        val screen = launch()
        screen.type("Pairing code", code)
        screen.type("Server address", server.url)
        screen.click("Pair")
        // The header with the plate the code was issued for shows that pairing succeeded and the
        // tracking screen is open.
        screen.settle { "== AB-123 ==  [ Diagnostics ]" in it }

        // Only the local credentials are cleared, so the second attempt sends a code the server
        // has already accepted.
        app.credentials.clear()
        val again = launch()
        again.type("Pairing code", code)
        again.type("Server address", server.url)
        again.click("Pair")
        // Error text is rendered with a leading bar, so any such line ends the wait before its
        // exact text is checked.
        again.settle { lines -> lines.any { it.startsWith("| ") } }
        assertTrue(again.lines().contains("| This pairing code has already been used"))
        assertTrue(again.field("Pairing code").error)
    }

    @Test
    fun onboardingListsMissingPermissionsUntilTheyAreGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val screen = launchPaired()
        assertTrue(screen.lines().containsAll(listOf("Permissions needed", "\u2022 Location is not allowed all the time")))
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        screen.click("Check again")
        screen.settle { "[ Sync now ]" in it }
    }

    @Test
    fun pairingErrorsSayWhatIsWrongWithTheAddress() {
        val screen = launch()
        screen.type("Pairing code", "123456")
        // Nothing is expected to listen on port 1, so the error names the unreachable address;
        // "fleet" instead fails as a malformed address.
        screen.type("Server address", "http://127.0.0.1:1")
        screen.click("Pair")
        screen.settle { lines -> lines.any { it.startsWith("| Cannot reach the server at http://127.0.0.1:1") } }
        screen.type("Server address", "fleet")
        screen.click("Pair")
        screen.settle { "| \"fleet\" is not a server address" in it }
    }

    @Test
    fun syncNowAsksTheServiceToUpload() {
        val screen = launchPaired()
        assertEquals(TrackingService.ACTION_SYNC, screen.startsTheService("Sync now").action)
    }

    @Test
    fun restartTrackingStartsTheService() {
        val screen = launchPaired()
        screen.settle { "[ Restart tracking ]" in it }
        // Restart tracking sends a plain start, with no action.
        assertEquals(null, screen.startsTheService("Restart tracking").action)
    }

    @Test
    fun trackingScreenShowsTheServicesStatus() {
        val screen = launchPaired()
        runBlocking {
            // A running flag and a fresh waiting ping are expected to read as Catching up with one
            // position waiting, and the restart button is expected hidden.
            app.settings.setServiceRunning(true)
            app.queue.pingDao.insert(ping(System.currentTimeMillis()))
        }
        screen.settle { "Catching up" in it && "| Waiting to upload  1 positions" in it }
        assertFalse(screen.lines().toString(), "[ Restart tracking ]" in screen.lines())
        // The helper ping always has the id old, so deleting that id empties the queue and the
        // status becomes Tracking.
        runBlocking { app.queue.pingDao.deleteByIds(listOf("old")) }
        screen.settle { "Tracking" in it }

        // Denying notifications while a ping waits is expected to change the status to Needs
        // attention and list the missing permission.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runBlocking { app.queue.pingDao.insert(ping(System.currentTimeMillis())) }
        screen.settle { "Needs attention" in it }
        assertTrue(screen.lines().toString(), "| \u2022 Notifications are not allowed" in screen.lines())
    }

    @Test
    fun diagnosticsShowsTheDeviceAndGoesBack() {
        // A ping one minute old gives the Oldest waiting line a known time, formatted here as the
        // screen is expected to format it.
        val oldest = System.currentTimeMillis() - 60_000
        val screen = launchPaired()
        runBlocking {
            app.queue.pingDao.insert(ping(oldest))
            // Version 7 differs from the default version 0, so seeing it shows that the
            // diagnostics read the saved config.
            app.settings.saveConfig(DeviceConfigDto(7, true, 60, 50f, 15, 10, 60, null))
        }
        screen.click("Diagnostics")
        screen.settle { "| Config version  7" in it && "| Waiting to upload  1" in it }
        val lines = screen.lines()
        assertTrue(lines.toString(), lines.containsAll(listOf(
            "Permissions", "| Location  \u2713 Yes", "| Battery optimisation off  \u2717 No",
            "| Oldest waiting  " + SimpleDateFormat("dd/MM HH:mm:ss").format(Date(oldest)),
            "| Device ID  device-1\u2026", "| Server  http://127.0.0.1:9",
        )))
        // With the default manufacturer, no battery manager card is shown.
        assertFalse(lines.toString(), lines.any { "battery manager" in it })
        screen.click("Back")
        screen.settle { "[ Sync now ]" in it }
    }

    @Test
    fun forceSyncAsksTheServiceAndIsLogged() {
        val screen = openDiagnostics()
        assertEquals(TrackingService.ACTION_SYNC, screen.startsTheService("Force sync").action)
        // The manual sync is also expected to appear as a MANUAL_SYNC event on the diagnostics
        // screen.
        screen.settle { lines -> lines.any { "MANUAL_SYNC" in it } }
    }

    @Test
    fun restartServiceStartsItAndIsLogged() {
        val screen = openDiagnostics()
        assertEquals(null, screen.startsTheService("Restart service").action)
        screen.settle { lines -> lines.any { "MANUAL_RESTART" in it } }
    }

    @Test
    fun stopTrackingAsksFirstThenStopsAndUnpairs() {
        val screen = openDiagnostics()
        screen.click("Stop tracking")
        // The confirmation names the plate saved by launchPaired; Cancel must close the dialog and
        // keep the pairing.
        assertTrue(screen.text().contains("no longer be linked to AB-123."))
        screen.click("Cancel")
        assertFalse(screen.text().contains("+-- dialog"))
        assertTrue(app.credentials.isPaired())
        screen.click("Stop tracking")
        screen.click("Stop and unpair")
        screen.settle { "Pair this phone" in it }
        assertFalse(app.credentials.isPaired())
        // Other starts may come before the stop, so the queue is drained and only the last command
        // is checked.
        assertEquals(TrackingService.ACTION_STOP, generateSequence { shadowOf(app).nextStartedService }.last().action)
    }

    @Test
    fun oemCardOpensTheMakersSettings() {
        // The manufacturer set through ShadowBuild is expected to add that maker's battery manager
        // card, whose button opens the maker's autostart settings activity.
        ShadowBuild.setManufacturer("Xiaomi")
        val screen = launchPaired()
        screen.click("Diagnostics")
        screen.settle { "| Xiaomi battery manager" in it }
        screen.click("Open Xiaomi settings")
        assertEquals(
            ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
            shadowOf(app).nextStartedActivity.component,
        )
    }

    private fun openDiagnostics(): Screen {
        val screen = launchPaired()
        screen.click("Diagnostics")
        // Waiting for the vehicle line makes sure the diagnostics screen has loaded the
        // credentials before a test clicks.
        screen.settle { "| Vehicle  AB-123" in it }
        return screen
    }

    private fun launchPaired(): Screen {
        // Pairing data is saved straight to the store, without the server. Diagnostics is expected
        // to show this id cut to its first eight characters plus an ellipsis, and this address as
        // is.
        app.credentials.save("token", "device-12345678", "AB-123")
        runBlocking { app.settings.setApiUrl("http://127.0.0.1:9") }
        return launch()
    }

    private fun launch(): Screen {
        // setup takes the activity through create, start and resume; the controller is recorded
        // for destroy.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().also { launched += it }
        val screen = Screen.of(controller.get())
        // Waiting until the working indicator disappears lets each test start from a settled
        // screen.
        screen.settle { "(working\u2026)" !in it }
        return screen
    }

    /**
     * Every helper ping shares the id old, so deleteByIds with that id removes whichever one is
     * stored.
     */
    private fun ping(at: Long) = QueuedPing("old", 52.0, 4.0, null, null, null, null, null, null, false, at, UploadState.PENDING, 0, null)

    /** Clicks the button and gives the start command it sent to the service. */
    private fun Screen.startsTheService(button: String): Intent {
        // Clearing first makes nextStartedService return the start caused by this click, not an
        // earlier one.
        shadowOf(app).clearStartedServices()
        click(button)
        return shadowOf(app).nextStartedService.also { assertEquals(TrackingService::class.java.name, it.component!!.className) }
    }

    /** Runs the main looper until the screen shows what [done] wants, while other threads work. */
    private fun Screen.settle(done: (List<String>) -> Boolean) {
        // Ten seconds of wall time, polled every 20 ms; the sleep gives the other threads time to
        // work between looper runs.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(lines())) return
            // The message includes the whole rendered screen, so a failure shows what the screen
            // held.
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out on:\n" + this)
            Thread.sleep(20)
        }
    }

    /**
     * The full rendering is used where a test looks for dialog text, such as the dialog frame.
     */
    private fun Screen.text() = toString()
}
