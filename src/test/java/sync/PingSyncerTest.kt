/*
 * Drives the app's ping syncer end to end against the shared fleet server process. Each test
 * pairs, or saves credentials directly, then queues pings or events through the app's DAOs. It
 * calls uploadBatch or postHeartbeat and checks both the SyncResult and the lines the server
 * printed. The server's lines pile up for the whole run and are never cleared, so each check
 * filters by the plate its own test paired with. The config test changes server state with send
 * and restores the schedule in finally.
 */
package sync

import app.remote.dto.ActiveScheduleDto
import dao.DeviceEventRecord
import dao.QueuedPing
import dao.UploadState
import dev.tormemex.TrackingApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testing.FleetServerProcess.Companion.shared as server
import tracking.config.ClearCredentialsAction

/** Pairing and uploads against the stand-in fleet server (stubs/server), run as its own process. */
@RunWith(RobolectricTestRunner::class)
class PingSyncerTest {
    /**
     * Every collaborator is taken from the application object, so the test writes to the same
     * DAOs, settings and credentials that the syncer reads.
     */
    private val app = RuntimeEnvironment.getApplication() as TrackingApplication
    private val pings = app.queue.pingDao
    private val events = app.queue.deviceEventDao
    private val settings = app.settings
    private val credentials = app.credentials
    private val syncer = app.syncer

    @Test
    fun uploadsQueuedPingsInBatchesAndEventsOnce() = runBlocking {
        // A plate used by no other test keeps this test's server lines apart from theirs.
        pair("UP-1")
        repeat(101) { pings.insert(ping("up-$it")) }
        events.insert(DeviceEventRecord(0L, "SERVICE_STARTED", null, 1_000L, false))

        // A batch holds at most 100 pings. With 101 queued, the calls return Success(100), then
        // Success(1), then Skipped once the queue is empty.
        assertEquals(SyncResult.Success(100), syncer.uploadBatch())
        assertEquals(SyncResult.Success(1), syncer.uploadBatch())
        assertEquals(SyncResult.Skipped, syncer.uploadBatch())
        assertEquals(0, pings.count())
        syncer.postHeartbeat()

        // awaitLine polls because server output arrives on a reader thread; the heartbeat body
        // must carry the app version.
        server.awaitLine { "UP-1: heartbeat 1 {" in it && "\"appVersion\":\"1.0.0\"" in it }
        assertEquals(1, server.lines.count { "UP-1: accepted 100 (" in it && ", rejected 0" in it })
        assertEquals(1, server.lines.count { "UP-1: 1 events, 1 stored" in it })
        // Exactly one events POST for UP-1 across the upload calls means the queued event went up
        // once and was not sent again with the second batch.
        assertEquals(1, server.lines.count { it.startsWith("POST /api/v1/devices/events") && "UP-1" in it })
    }

    @Test
    fun invalidPingIsMarkedFailedWithAnAttemptCounted() = runBlocking {
        pair("BAD-1")
        // Latitude 95 lies outside -90..90, yet the batch still reports Success(1) for the good
        // ping alone.
        pings.insert(ping("bad", latitude = 95.0))
        pings.insert(ping("good"))

        assertEquals(SyncResult.Success(1), syncer.uploadBatch())
        // nextBatch still returns the rejected ping, so a FAILED row stays in the queue, its
        // attempt count raised from 0 to 1.
        val left = pings.nextBatch(10).single()
        assertEquals("bad", left.clientPingId)
        assertEquals(UploadState.FAILED, left.uploadState)
        assertEquals(1, left.attemptCount)
    }

    @Test
    fun newConfigVersionIsFetchedAndStoredUnlessItCannotBeRead() = runBlocking {
        pair("CFG-1")
        // The version right after pairing is the base; each config command sent to the server
        // raises it by one.
        val paired = settings.configFlow.first().version
        try {
            // The app does not see this change until an upload, which fetches the newer version
            // and stores it.
            server.send("config retryIntervalSeconds=30 activeSchedule={\"days\":[1,7],\"from\":\"08:00\",\"to\":\"18:00\",\"timezone\":\"UTC\"}")
            server.awaitLine { it.startsWith("Config version ${paired + 1}:") }
            pings.insert(ping("cfg"))
            assertEquals(SyncResult.Success(1), syncer.uploadBatch())
            val config = settings.configFlow.first()
            assertEquals(paired + 1, config.version)
            assertEquals(30, config.retryIntervalSeconds)
            assertEquals(ActiveScheduleDto(15, listOf(1, 7), "08:00", "18:00", "UTC"), config.activeSchedule)

            // A schedule without its times: the answer is not taken, the upload still counts.
            server.send("config activeSchedule={\"days\":[1]}")
            server.awaitLine { it.startsWith("Config version ${paired + 2}:") }
            pings.insert(ping("cfg-2"))
            assertEquals(SyncResult.Success(1), syncer.uploadBatch())
            // The 200 line for the config GET proves the newer version was fetched, so an
            // unchanged config means it was refused, not that it was never read.
            server.awaitLine { it == "GET /api/v1/devices/config -> 200 version ${paired + 2}" }
            assertEquals(config, settings.configFlow.first())
        } finally {
            // Runs even when an assertion fails, so later tests on the same server process see no
            // schedule.
            server.send("config activeSchedule=null")
        }
    }

    @Test
    fun unknownTokenIsUnpairedAndClearingThePairingKeepsTheQueue() = runBlocking {
        // A token the server does not know, saved without pairing.
        credentials.save("not-a-token", "device", "XX-1")
        settings.setApiUrl(server.url)
        pings.insert(ping("kept"))

        // Unpaired comes back both for a token the server refuses and, after clearing, for having
        // no credentials; the queued ping survives both.
        assertEquals(SyncResult.Unpaired, syncer.uploadBatch())
        ClearCredentialsAction(credentials).run()
        assertFalse(credentials.isPaired())
        assertEquals(1, pings.count())
        assertEquals(SyncResult.Unpaired, syncer.uploadBatch())
    }

    @Test
    fun failedSendCountsAsAnAttemptOnlyWhenTheNetworkCausedIt() = runBlocking {
        credentials.save("token", "device", "XX-2")
        // Port 1 on the loopback address normally refuses connections, so the send fails at the
        // network.
        settings.setApiUrl("http://127.0.0.1:1")
        pings.insert(ping("lost"))

        assertEquals(SyncResult.Failure(countsAsAttempt = true), syncer.uploadBatch())
        assertEquals(UploadState.FAILED, pings.nextBatch(10).single().uploadState)
        // A malformed URL fails before any request goes out, so no attempt is counted.
        settings.setApiUrl("not a url")
        assertEquals(SyncResult.Failure(countsAsAttempt = false), syncer.uploadBatch())
    }

    /**
     * Asks the server for a fresh pairing code for the plate and fails the test unless pairing
     * with it succeeds.
     */
    private suspend fun pair(plate: String) = assertTrue(app.pairing.pair(server.newCode(plate), server.url).isSuccess)

    /**
     * Builds a PENDING ping at a fixed time; between tests only the id and the latitude vary.
     */
    private fun ping(id: String, latitude: Double = 52.5) = QueuedPing(
        id, latitude, 13.4, 36f, null, 5f, null, 80, false, true, 1_700_000_000_000L, UploadState.PENDING, 0, null,
    )
}
