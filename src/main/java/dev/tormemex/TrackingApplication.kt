/*
 * Holds one lazily built instance of each shared object, created on first access from the service
 * or the screens. Kotlin's default lazy is synchronized, so concurrent first reads still produce a
 * single instance. Later objects are wired from earlier ones, and the queue and the syncer both
 * take the database's DAOs.
 */
package dev.tormemex

import app.pairing.code.PairingRepository
import android.app.Application
import androidx.room.Room
import app.tracking.upload.LocationQueue
import app.tracking.upload.TelemetrySource
import dev.tormemex.data.local.VehDatabase
import sync.ApiClient
import sync.PingSyncer
import system.PermissionManager
import system.Watchdog
import tracking.LocationStore
import tracking.config.PairingCredentials
import tracking.config.TrackingConfig

/** Creates each of the app's objects once, for the service and the screens. */
class TrackingApplication : Application() {
    val database: VehDatabase by lazy {
        // Builds the Room database over the file tracking.db; Room opens the file only when it is
        // first used.
        Room.databaseBuilder(this, VehDatabase::class.java, "tracking.db").build()
    }
    val settings by lazy { TrackingConfig(this) }
    val credentials by lazy { PairingCredentials(this) }
    val apiClient by lazy { ApiClient() }
    val pairing by lazy { PairingRepository(credentials, settings, apiClient, this) }
    val permissions by lazy { PermissionManager(this) }
    val telemetry by lazy { TelemetrySource(this) }
    /**
     * The queue and the syncer each call queuedPingDao() and deviceEventDao(), but
     * VehDatabase_Impl caches each DAO, so both get the same instances.
     */
    val queue by lazy { LocationQueue(database.queuedPingDao(), database.deviceEventDao(), telemetry, settings) }
    val syncer by lazy {
        PingSyncer(database.queuedPingDao(), database.deviceEventDao(), credentials, settings, telemetry, permissions, apiClient)
    }
    val watchdog by lazy { Watchdog(this) }
    val locationStore by lazy { LocationStore(this, settings) }
}
