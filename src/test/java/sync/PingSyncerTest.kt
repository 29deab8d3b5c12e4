package sync

import K3.PairingRepository
import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.room.Room
import app.tracking.upload.TelemetrySource
import config.dataStore
import dao.DeviceEventRecord
import dao.QueuedPing
import dao.UploadState
import dev.tormemex.data.local.VehDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import system.PermissionManager
import testing.FleetServerProcess.Companion.shared as server
import tracking.config.ClearPreferencesAction
import tracking.config.PermissionCredentials
import tracking.config.ReadDeviceIdAction
import tracking.config.ReadPlateNumberAction
import tracking.config.TrackingConfig

/** Pairing and uploads against the stand-in fleet server (stubs/server), run as its own process. */
@RunWith(RobolectricTestRunner::class)
class PingSyncerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, VehDatabase::class.java).allowMainThreadQueries().build()
    private val pings = db.queuedPingDao()
    private val events = db.deviceEventDao()
    private val settings = TrackingConfig(context)
    private val credentials = PermissionCredentials(context)
    private val client = ApiClient()
    private val pairing = PairingRepository(credentials, settings, client, context)
    private val syncer =
        PingSyncer(pings, events, credentials, settings, TelemetrySource(context), PermissionManager(context), client)

    @Before
    fun clearSettings() = runBlocking<Unit> { context.dataStore.edit { it.clear() } }

    @After
    fun closeDatabase() = db.close()

    @Test
    fun pairingStoresThePairingAndGivesTheServersRefusal() = runBlocking {
        val code = server.newCode("AB-123")
        assertTrue(pairing.pair(code, " ${server.url} ").isSuccess)
        assertTrue(credentials.isPaired())
        assertEquals("AB-123", ReadPlateNumberAction(credentials).run())
        assertTrue(server.lines.any { "AB-123 paired as device ${ReadDeviceIdAction(credentials).run()}" in it })
        assertEquals(server.url, settings.apiUrlFlow.first())
        assertTrue(settings.versionFlow.first().version > 0)

        val unreachable = pairing.pair(code, "http://127.0.0.1:1").exceptionOrNull()?.message.orEmpty()
        assertTrue(unreachable, unreachable.startsWith("Cannot reach the server at http://127.0.0.1:1"))
        assertEquals("\"fleet\" is not a server address", pairing.pair(code, "fleet").exceptionOrNull()?.message)
    }

    @Test
    fun uploadsQueuedPingsInBatchesAndEventsOnce() = runBlocking {
        pair("UP-1")
        repeat(101) { pings.insert(ping("up-$it")) }
        events.insert(DeviceEventRecord(0L, "SERVICE_STARTED", null, 1_000L, false))

        assertEquals(SyncResult.Success(100), syncer.uploadBatch())
        assertEquals(SyncResult.Success(1), syncer.uploadBatch())
        assertEquals(SyncResult.Skipped, syncer.uploadBatch())
        assertEquals(0, pings.count())
        syncer.postHeartbeat()

        server.awaitLine { "UP-1: heartbeat 1 {" in it && "\"appVersion\":\"1.0.0\"" in it }
        assertEquals(1, server.lines.count { "UP-1: accepted 100 (" in it && ", rejected 0" in it })
        assertEquals(1, server.lines.count { "UP-1: 1 events, 1 stored" in it })
        assertEquals(1, server.lines.count { it.startsWith("POST /api/v1/devices/events") && "UP-1" in it })
    }

    @Test
    fun invalidPingIsMarkedFailedWithAnAttemptCounted() = runBlocking {
        pair("BAD-1")
        pings.insert(ping("bad", latitude = 95.0))
        pings.insert(ping("good"))

        assertEquals(SyncResult.Success(1), syncer.uploadBatch())
        val left = pings.nextBatch(10).single()
        assertEquals("bad", left.clientPingId)
        assertEquals(UploadState.FAILED, left.uploadState)
        assertEquals(1, left.attemptCount)
    }

    @Test
    fun newConfigVersionIsFetchedAndStored() = runBlocking {
        pair("CFG-1")
        val paired = settings.versionFlow.first().version
        server.send("config retryIntervalSeconds=30")
        server.awaitLine { it.startsWith("Config version ${paired + 1}:") }
        pings.insert(ping("cfg"))

        assertEquals(SyncResult.Success(1), syncer.uploadBatch())
        val config = settings.versionFlow.first()
        assertEquals(paired + 1, config.version)
        assertEquals(30, config.retryIntervalSeconds)
    }

    @Test
    fun unknownTokenIsUnpairedAndClearingThePairingKeepsTheQueue() = runBlocking {
        credentials.save("not-a-token", "device", "XX-1")
        settings.setApiUrl(server.url)
        pings.insert(ping("kept"))

        assertEquals(SyncResult.Unpaired, syncer.uploadBatch())
        ClearPreferencesAction(credentials).run()
        assertFalse(credentials.isPaired())
        assertEquals(1, pings.count())
        assertEquals(SyncResult.Unpaired, syncer.uploadBatch())
    }

    @Test
    fun failedSendCountsAsAnAttemptOnlyWhenTheNetworkCausedIt() = runBlocking {
        credentials.save("token", "device", "XX-2")
        settings.setApiUrl("http://127.0.0.1:1")
        pings.insert(ping("lost"))

        assertEquals(SyncResult.Failure(countsAsAttempt = true), syncer.uploadBatch())
        assertEquals(UploadState.FAILED, pings.nextBatch(10).single().uploadState)
        settings.setApiUrl("not a url")
        assertEquals(SyncResult.Failure(countsAsAttempt = false), syncer.uploadBatch())
    }

    private suspend fun pair(plate: String) = assertTrue(pairing.pair(server.newCode(plate), server.url).isSuccess)

    private fun ping(id: String, latitude: Double = 52.5) = QueuedPing(
        id, latitude, 13.4, 36f, null, 5f, null, 80, false, true, 1_700_000_000_000L, UploadState.PENDING, 0, null,
    )
}
