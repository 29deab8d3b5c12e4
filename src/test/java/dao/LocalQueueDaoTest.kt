/*
 * Exercises the ping queue and device event DAOs under Robolectric. Pings are inserted under a
 * cap, batched, moved between upload states and deleted. Events are read newest first and marked
 * uploaded. Each assertion follows the rows' order, state and attempt counts from the calls before
 * it, so the tests' steps must run in the order written.
 */
package dao

import dev.tormemex.TrackingApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The queue's DAOs on the app's own database. */
@RunWith(RobolectricTestRunner::class)
class LocalQueueDaoTest {
    private val database = (RuntimeEnvironment.getApplication() as TrackingApplication).database
    private val pings = database.queuedPingDao()
    private val events = database.deviceEventDao()

    /**
     * Every field except id, time, state, attempts and since is fixed, so equal arguments give
     * equal rows and whole rows can be compared.
     */
    private fun ping(id: String, at: Long, state: UploadState = UploadState.PENDING, attempts: Int = 0, since: Long? = null) =
        QueuedPing(id, 19.43, -99.13, 12.3f, null, 4.5f, 2240.0, 80, null, true, at, state, attempts, since)

    /**
     * nextBatch returns rows ordered by time, oldest first, so this list shows queue order.
     */
    private suspend fun ids() = pings.nextBatch(100).map { it.clientPingId }

    @Test
    fun insertAndTrimEvictsTheOldestBeyondTheCap() = runBlocking {
        // With the default cap, one row evicts nothing; the return value is the number of rows
        // removed.
        assertEquals(0, pings.insertAndTrim(ping("a", 1)))
        assertEquals(listOf(0, 0), listOf(pings.insertAndTrim(ping("b", 2), 3), pings.insertAndTrim(ping("c", 3), 3)))
        // With three rows stored and a cap of 3, inserting d removes one row, the oldest, a.
        assertEquals(1, pings.insertAndTrim(ping("d", 4), 3))
        assertEquals(listOf("b", "c", "d"), ids())
        // A duplicate client id is ignored: the stored row stays and nothing is evicted.
        assertEquals(0, pings.insertAndTrim(ping("b", 0), 3))
        assertEquals(listOf(ping("b", 2), ping("c", 3), ping("d", 4)), pings.nextBatch(100))
        // Lowering the cap to 2 with e added to b, c and d removes two rows, b and c, and keeps
        // the newest two.
        assertEquals(2, pings.insertAndTrim(ping("e", 5), 2))
        assertEquals(listOf("d", "e"), ids())
    }

    @Test
    fun uploadStatesFollowTheirStatements() = runBlocking {
        for ((id, at) in listOf("c" to 30L, "a" to 10L, "b" to 20L, "d" to 40L)) pings.insert(ping(id, at))
        assertEquals(listOf("a", "b"), pings.nextBatch(2).map { it.clientPingId })

        pings.markInFlight(listOf("a", "b"), 1_000)
        assertEquals(listOf("c", "d"), ids())
        // Nothing is reclaimed at cutoff 1_000, because a and b were marked at exactly 1_000; only
        // rows marked before the cutoff count.
        assertEquals(0, pings.recoverStaleInFlight(1_000))
        pings.markInFlight(listOf("c"), 2_000)
        // At cutoff 1_001, a and b return to the batch, while c, marked at 2_000, stays out.
        assertEquals(2, pings.recoverStaleInFlight(1_001))
        assertEquals(listOf("a", "b", "d"), ids())

        // Failing b and c raises each attempt count to 1, and c returns to the batch in time
        // order.
        pings.markFailed(listOf("b", "c"))
        assertEquals(
            listOf(ping("a", 10), ping("b", 20, UploadState.FAILED, 1), ping("c", 30, UploadState.FAILED, 1), ping("d", 40)),
            pings.nextBatch(100),
        )

        pings.deleteByIds(listOf("a", "c"))
        assertEquals(listOf("b", "d"), ids())
    }

    @Test
    fun eventsComeNewestFirstAndCanBeMarkedUploaded() = runBlocking {
        events.insert(DeviceEventRecord(0, "SERVICE_START", null, 100, false))
        events.insert(DeviceEventRecord(0, "QUEUE_OVERFLOW", "at cap 100000", 300, false))
        events.insert(DeviceEventRecord(0, "SYNC", "manual", 200, false))

        val recent = events.observeRecent(2).first()
        assertEquals(listOf("QUEUE_OVERFLOW", "SYNC"), recent.map { it.type })
        // The first insert takes id 1 and this one id 2, since passing 0 lets the database assign
        // ids.
        assertEquals(DeviceEventRecord(2, "QUEUE_OVERFLOW", "at cap 100000", 300, false), recent[0])

        val pending = events.pendingUpload(10)
        // Pending events are ordered by time, oldest first: ids 1, 3 and 2 have times 100, 200 and
        // 300.
        assertEquals(listOf(1L, 3L, 2L), pending.map { it.id })
        events.markUploaded(pending.take(2).map { it.id })
        assertEquals(listOf(2L), events.pendingUpload(10).map { it.id })
        // Newest first, these are ids 2, 3 and 1; only 1 and 3 were marked uploaded.
        assertEquals(listOf(false, true, true), events.observeRecent(10).first().map { it.uploaded })
    }
}
