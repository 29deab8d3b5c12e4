package dao

import kotlinx.coroutines.flow.Flow

/** The queue of pings waiting for upload (table queued_ping), implemented by dao.QueuedPingDao_Impl. */
interface QueuedPingDao {
    /** Inserts [ping], then evicts the oldest rows beyond [cap], in one transaction; returns how many went. */
    suspend fun insertAndTrim(ping: QueuedPing, cap: Int = 100_000): Int

    /** Ignored when a ping with the same clientPingId is already queued. */
    suspend fun insert(ping: QueuedPing)

    suspend fun trimTo(cap: Int): Int

    suspend fun count(): Int

    fun queuedCount(): Flow<Int>

    /** recordedAt of the oldest queued ping, null when the queue is empty. */
    suspend fun oldestQueuedAt(): Long?

    /** Puts pings that went IN_FLIGHT before [cutoff] back to PENDING; returns how many. */
    suspend fun recoverStaleInFlight(cutoff: Long): Int

    /** Up to [limit] pings not in flight, oldest first. */
    suspend fun nextBatch(limit: Int): List<QueuedPing>

    suspend fun markInFlight(ids: List<String>, now: Long)

    suspend fun markFailed(ids: List<String>)

    suspend fun deleteByIds(ids: List<String>)
}
