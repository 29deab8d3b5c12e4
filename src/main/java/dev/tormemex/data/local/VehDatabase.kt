package dev.tormemex.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import dao.DeviceEventDao
import dao.DeviceEventRecord
import dao.QueuedPing
import dao.QueuedPingDao

/**
 * The local queue (tables queued_ping and device_event). Room's builders load VehDatabase_Impl,
 * which is written by hand: room-compiler is not run.
 */
@Database(entities = [QueuedPing::class, DeviceEventRecord::class], version = 1, exportSchema = false)
abstract class VehDatabase : RoomDatabase() {
    abstract fun queuedPingDao(): QueuedPingDao

    abstract fun deviceEventDao(): DeviceEventDao
}
