package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import kotlinx.coroutines.flow.Flow

/** The device_event DAO (Room's implementation); the callables of this package read its fields. */
class DeviceEventDao(@JvmField val database: RoomDatabase) {
    @JvmField val insertAdapter = DeviceEventInsertAdapter(database)
    @JvmField val deleteOlderThanStatement = DaoSharedStatement(database, DaoSharedStatement.DELETE_EVENTS_OLDER_THAN)

    /** An id of 0 gets the next free id. */
    suspend fun insert(event: DeviceEventRecord) {
        CoroutinesRoom.execute(database, true, DaoWriteCallable(this, 0, event))
    }

    /** The [limit] newest events, newest first; emits again after every change to device_event. */
    @Suppress("UNCHECKED_CAST")
    fun observeRecent(limit: Int): Flow<List<DeviceEventRecord>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM device_event ORDER BY occurredAt DESC, id DESC LIMIT ?", 1)
        query.bindLong(1, limit.toLong())
        return CoroutinesRoom.createFlow(database, false, arrayOf("device_event"), DeviceEventListCallable(this, query, 1))
            as Flow<List<DeviceEventRecord>>
    }

    /** Up to [limit] events not yet uploaded, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun pendingUpload(limit: Int): List<DeviceEventRecord> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM device_event WHERE uploaded = 0 ORDER BY occurredAt ASC, id ASC LIMIT ?", 1)
        query.bindLong(1, limit.toLong())
        val callable = DeviceEventListCallable(this, query, 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), callable) as List<DeviceEventRecord>
    }

    suspend fun markUploaded(ids: List<Long>) {
        // The callable casts its argument to ArrayList.
        CoroutinesRoom.execute(database, true, DaoWriteCallable(this, 1, ArrayList(ids)))
    }

    suspend fun deleteOlderThan(cutoff: Long) {
        CoroutinesRoom.execute(database, true, CutoffStatementCallable(0, cutoff, this))
    }
}
