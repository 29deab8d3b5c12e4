/*
 * Runs TrackingService under Robolectric against the shared fleet server process. It covers
 * startup checks, queuing fixes, uploads, heartbeats, config refresh, backoff after failures,
 * interval and provider changes, the watchdog alarm and stopping. Tests pair through the app's
 * pairing object, start services through start, feed fixes through the location manager's shadow
 * and move time with the main looper's shadow clock. Server log lines are read from mark onward;
 * pair sets it so that lines from earlier tests are skipped. The service works on other threads,
 * so waitFor, advance and advanceUntil alternate looper idling with short real sleeps until a
 * condition holds.
 */
package dev.tormemex.tracking

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.BatteryManager
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import dao.QueuedPing
import dao.UploadState
import dev.tormemex.TrackingApplication
import dev.tormemex.system.WatchdogReceiver
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import testing.finishSettingsWrites
import testing.FleetServerProcess.Companion.shared as server

/** The service against the stand-in fleet server (stubs/server/FleetServer.java). */
@RunWith(RobolectricTestRunner::class)
class TrackingServiceTest {
    private lateinit var app: TrackingApplication
    /**
     * Counts simulated fixes, so each fix gets a new latitude and an elapsed time ten minutes
     * after the previous one.
     */
    private var fixes = 0
    private val services = mutableListOf<ServiceController<TrackingService>>()
    private val mainLooper get() = shadowOf(Looper.getMainLooper())
    /**
     * Alarms in the shadow AlarmManager, read fresh on each access.
     */
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms
    private val locations get() = shadowOf(app.getSystemService(LocationManager::class.java))

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication() as TrackingApplication
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /** Ends the test's services, so that their loops stop working for the next test, and lets their writes finish. */
    @After
    fun tearDown() {
        // Some tests destroy their own service, so only those not yet destroyed are ended here.
        services.filter { it.get().lifecycle.currentState != Lifecycle.State.DESTROYED }.forEach { it.destroy() }
        app.finishSettingsWrites()
    }

    @Test
    fun queuesFixesUploadsThemAndSendsHeartbeats() {
        pair()
        val service = start()
        // The foreground notification carries a single action, Sync now, whose pending intent
        // starts the service with ACTION_SYNC.
        val action = shadowOf(service.get()).lastForegroundNotification.actions.single()
        assertEquals("Sync now", action.title)
        assertEquals(TrackingService.ACTION_SYNC, shadowOf(action.actionIntent).savedIntent.action)
        waitFor("the first heartbeat") { heartbeats() == 1 }
        fix(10f)
        fix(80f) // less accurate than maxAccuracyMeters (50): dropped
        fix(5f)
        // Two of the three fixes pass the 50 m limit and are counted as waiting in the
        // notification text.
        waitFor("two waiting") { notification().matches(Regex("Not yet synced · 2 waiting · fix \\d+s ago")) }
        assertEquals(2, queued())

        // Sixty-one one-second steps take the clock just past the 60-second upload interval.
        advance(61)
        waitFor("the upload") { queued() == 0 && notification().startsWith("Synced") }
        // The batch's server log line must name the plate and report both fixes accepted.
        assertTrue(server.lines.drop(mark).any { it.contains("ingest/batch -> 200 $PLATE: accepted 2 (") })
        waitFor("Last upload in the settings") { runBlocking { app.settings.lastUploadAtFlow.first() } > 0 }

        fix(5f)
        waitFor("one waiting") { queued() == 1 }
        // The sync command uploads the waiting fix without waiting for the interval.
        service.withIntent(Intent(TrackingService.ACTION_SYNC)).startCommand(0, 2)
        waitFor("Sync now") { queued() == 0 }

        // Repeated start commands start no second loop: one heartbeat per interval.
        service.withIntent(Intent()).startCommand(0, 3)
        advance(61)
        waitFor("the second heartbeat") { heartbeats() == 2 }
        // The count must still be 2 after five more seconds.
        advance(5)
        assertEquals(2, heartbeats())
    }

    @Test
    fun aNewConfigFetchedByAnUploadReachesTheRunningLoop() {
        pair()
        val service = start()
        fix(5f)
        waitFor("one waiting") { queued() == 1 }
        // The mode is compared by identity later, so any restart of tracking shows up, even one
        // with equal values.
        val before = service.get().activeMode
        val version = runBlocking { app.settings.configFlow.first().version }
        try {
            // The server process raises its accuracy limit, and its log must show the next config
            // version before the sync fetches it.
            server.send("config maxAccuracyMeters=200")
            server.awaitLine(mark) { it.startsWith("Config version ${version + 1}:") }
            service.withIntent(Intent(TrackingService.ACTION_SYNC)).startCommand(0, 2)
            waitFor("the new config") { queued() == 0 && runBlocking { app.settings.configFlow.first().maxAccuracyMeters } == 200f }
            waitFor("tracking restarted with it") { service.get().activeMode !== before }
            fix(150f) // beyond the old limit (50), within the new one
            waitFor("the 150 m fix queued") { queued() == 1 }
        } finally {
            // Restores the limit of the shared server process, so later tests see 50 m again.
            server.send("config maxAccuracyMeters=50")
        }
    }

    @Test
    fun failedUploadsBackOffGrowingBeforeTheRetryInterval() {
        pair()
        // Nothing is expected to answer on port 9, so every upload fails, the ping stays queued
        // and its attempt count grows.
        runBlocking { app.settings.setApiUrl("http://127.0.0.1:9/") }
        start()
        fix(5f)
        waitFor("one waiting") { queued() == 1 }
        advanceUntil("a failed attempt", 70) { attempts() == 1 }
        // Attempt 1 waits 1–2 s; the interval is 60 s.
        advanceUntil("the retry", 3) { attempts() == 2 }
        // Attempt 2 waits 2–4 s.
        waitFor("the second backoff") { mainLooper.nextScheduledTaskTime.toMillis() > SystemClock.uptimeMillis() }
        // The next task scheduled on the main looper is taken to be the backoff delay, measured
        // from the current shadow uptime.
        val backoff = mainLooper.nextScheduledTaskTime.toMillis() - SystemClock.uptimeMillis()
        assertTrue("$backoff ms", backoff in 2_000 until 4_000)
        advanceUntil("the third attempt", 4) { attempts() == 3 }
    }

    @Test
    fun movingFixShortensTheIntervalAndLowBatteryAsksTheNetworkAtTwiceIt() {
        pair()
        start()
        // The default config's stopped interval of 60 s, requested from GPS.
        waitFor("the stopped interval") { interval(LocationManager.GPS_PROVIDER) == 60_000L }
        fix(5f, speed = 5f) // 18 km/h
        // At 18 km/h the speed is above the 3 km/h threshold, so the moving interval of 10 s
        // applies.
        waitFor("the moving interval") { interval(LocationManager.GPS_PROVIDER) == 10_000L }
        // A battery at 10 of 100 and discharging is expected to count as low power.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 10)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING))
        fix(5f) // no speed: stopped
        // Low power switches to the network provider at twice the stopped interval: 60 s × 2 = 120
        // s.
        waitFor("the network provider") { interval(LocationManager.NETWORK_PROVIDER) == 120_000L }
    }

    @Test
    fun stopLogsTheUsersReasonCancelsTheWatchdogAndStops() {
        pair()
        // A ping left in flight for six minutes, e.g. by a process killed mid-upload.
        runBlocking {
            app.queue.pingDao.insertAndTrim(ping())
            app.queue.pingDao.markInFlight(listOf("stale"), System.currentTimeMillis() - 360_000)
        }
        val service = start()
        // Startup is expected to return the stale in-flight ping to the queue and log a single
        // QUEUE_RECOVERED event.
        waitFor("the reclaim") { events("QUEUE_RECOVERED") == listOf("1 fixes reclaimed after process death") }
        // Startup arms exactly one alarm, whose pending intent targets WatchdogReceiver.
        assertEquals(1, alarms.size)
        assertEquals(WatchdogReceiver::class.java.name, shadowOf(alarms[0].operation).savedIntent.component!!.className)

        service.withIntent(Intent(TrackingService.ACTION_STOP)).startCommand(0, 2)
        waitFor("the stop") { shadowOf(service.get()).isStoppedBySelf }
        assertEquals(listOf("Stopped by user"), events("SERVICE_STOPPED"))
        // Stopping must cancel the watchdog alarm and clear the running flag.
        assertTrue(alarms.isEmpty())
        assertEquals(false, runBlocking { app.settings.serviceRunningFlow.first() })
    }

    @Test
    fun refusesToRunUnpairedOrWithoutLocationPermission() {
        val unpaired = start()
        waitFor("the stop") { shadowOf(unpaired.get()).isStoppedBySelf }
        assertEquals(listOf("Device is not paired"), events("SERVICE_STOPPED"))

        pair()
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val denied = start()
        waitFor("the second stop") { shadowOf(denied.get()).isStoppedBySelf }
        // Events come newest first, so the reason for the second refusal leads the list.
        assertEquals(listOf("Location permission revoked", "Device is not paired"), events("SERVICE_STOPPED"))
        assertEquals(listOf("Location permission is no longer granted"), events("PERMISSION_REVOKED"))
        // Neither refused start may leave a watchdog alarm behind.
        assertTrue(alarms.isEmpty())
    }

    @Test
    fun watchdogAlarmStartsTheServiceAgain() {
        pair()
        val service = start()
        waitFor("the alarm") { alarms.size == 1 }
        service.destroy() // the system ends it; the alarm stays
        waitFor("the running flag cleared") { !runBlocking { app.settings.serviceRunningFlow.first() } }
        // Draining the started-service queue means the next entry can only come from the alarm.
        while (shadowOf(app).nextStartedService != null) Unit
        // Sending the alarm's pending intent delivers the broadcast, and idling the looper lets
        // the receiver start the service.
        alarms[0].operation!!.send()
        mainLooper.idle()
        assertEquals(TrackingService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
    }

    @Test
    fun serverThatForgotTheDeviceStopsTracking() {
        pair()
        // Only the token is replaced, with one the server was never given; id and plate stay, so
        // the service's first request is expected to be rejected.
        app.credentials.save("unknown-token", app.credentials.deviceId!!, app.credentials.plateNumber!!)
        val service = start()
        waitFor("the stop") { shadowOf(service.get()).isStoppedBySelf }
        assertEquals(listOf("Device is no longer paired"), events("SERVICE_STOPPED"))
    }

    private fun start(): ServiceController<TrackingService> {
        // The first start command uses id 1; later commands in the tests use higher ids.
        val service = Robolectric.buildService(TrackingService::class.java, Intent()).create().startCommand(0, 1)
        services += service
        // Waits for either outcome of the startup checks, so tests that expect a refusal can also
        // use start.
        waitFor("the startup checks") { events("SERVICE_STARTED").isNotEmpty() || events("SERVICE_STOPPED").isNotEmpty() }
        return service
    }

    private fun pair() {
        val code = server.newCode(PLATE)
        runBlocking { app.pairing.pair(code, server.url).getOrThrow() }
        // Server lines written before this point are ignored by the heartbeat and batch checks.
        mark = server.lines.size
    }

    // The location shadow holds back fixes closer together than the requested interval.
    private fun fix(accuracy: Float, speed: Float? = null) {
        // Waits until the service has asked for GPS updates, so the simulated fix reaches its
        // listener.
        waitFor("location updates") { locations.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
        locations.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.1 + fixes / 1000.0
            longitude = 4.3
            this.accuracy = accuracy
            speed?.let { this.speed = it }
            time = System.currentTimeMillis()
            // Each fix is ten minutes of elapsed time after the last, far beyond any requested
            // interval, so the shadow passes every one through.
            elapsedRealtimeNanos = 600_000_000_000L * ++fixes
        })
        mainLooper.idle()
    }

    private fun ping() = QueuedPing("stale", 52.0, 4.0, null, null, null, null, null, null, false,
        System.currentTimeMillis() - 400_000, UploadState.PENDING, 0, null)

    /**
     * Null when the provider has no request or has more than one.
     */
    private fun interval(provider: String) = locations.getLocationRequests(provider).singleOrNull()?.intervalMillis

    private fun queued() = runBlocking { app.queue.pingDao.count() }
    /**
     * The attempt count of the oldest queued ping, or 0 when the queue is empty.
     */
    private fun attempts() = runBlocking { app.queue.pingDao.nextBatch(10).firstOrNull()?.attemptCount ?: 0 }
    private fun heartbeats() = server.lines.drop(mark).count { it.contains("heartbeat -> 204") }
    private fun events(type: String) =
        runBlocking { app.queue.deviceEventDao.observeRecent(100).first() }.filter { it.type == type }.map { it.detail }

    /**
     * Text of the notification with id 1001, or an empty string when none is posted.
     */
    private fun notification(): String =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1001)
            ?.extras?.getCharSequence("android.text")?.toString() ?: ""

    // Once the upload loop waits, the clock moves a second at a time.
    private fun advance(seconds: Int) {
        // Waits until the main looper has a scheduled task, so skipped time reaches a pending
        // delay and is not spent before the loop waits.
        waitFor("the upload loop's delay") { mainLooper.nextScheduledTaskTime != Duration.ZERO }
        repeat(seconds) {
            // One-second steps with a real pause between them let each woken coroutine run before
            // the clock moves again.
            mainLooper.idleFor(Duration.ofSeconds(1))
            Thread.sleep(20)
        }
    }

    // The clock moves a second at a time until the condition holds, at most the given seconds.
    private fun advanceUntil(what: String, seconds: Int, condition: () -> Boolean) {
        repeat(seconds) {
            mainLooper.idleFor(Duration.ofSeconds(1))
            // Up to 20 checks, 10 ms apart, after each second give the other threads time to react
            // before the clock moves on.
            repeat(20) {
                mainLooper.idle()
                if (condition()) return
                Thread.sleep(10)
            }
        }
        throw AssertionError("No $what within $seconds s")
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        // 500 rounds of 10 ms give at least five seconds of real time before the wait fails.
        repeat(500) {
            mainLooper.idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what; notification \"${notification()}\" ")
    }

    companion object {
        private const val PLATE = "TEST-1"
        /**
         * Kept in the companion object, so it holds the server's line count from the most recent
         * pair call.
         */
        private var mark = 0
    }
}
