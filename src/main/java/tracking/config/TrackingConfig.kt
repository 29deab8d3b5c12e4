package tracking.config

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.remote.dto.DeviceConfigDto
import config.SettingsSnapshot
import config.dataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import tracking.TrackingMode

/**
 * The app's settings in [dataStore]: the server's address, the device config it last sent, whether
 * the service runs, and the last fix and upload times.
 */
class TrackingConfig(val context: Context) {
    private val data = context.dataStore.data

    /** The server's address as the user gave it; "" before pairing. */
    val apiUrlFlow: Flow<String> = data.map { it[API_URL] ?: "" }.distinctUntilChanged()

    /** The stored device config; [DEFAULT_CONFIG] until the server sends one. */
    val configFlow: Flow<DeviceConfigDto> = data.map { it[CONFIG] }.distinctUntilChanged().map { json ->
        json?.let { runCatching { Json.decodeFromString(configSerializer, it) }.getOrNull() } ?: DEFAULT_CONFIG
    }

    val trackingEnabledFlow: Flow<Boolean> = configFlow.map { it.trackingEnabled }.distinctUntilChanged()

    /** Emits only when a value changes, not on every write (a fix writes [LAST_FIX_AT]). */
    val snapshots: Flow<SettingsSnapshot> = configFlow.map {
        SettingsSnapshot(TrackingMode(it.stoppedIntervalSeconds * 1000L), it.maxAccuracyMeters, it.lowBatteryThreshold)
    }.distinctUntilChanged()

    val serviceRunningFlow: Flow<Boolean> = data.map { it[SERVICE_RUNNING] ?: false }.distinctUntilChanged()
    val lastFixAtFlow: Flow<Long> = data.map { it[LAST_FIX_AT] ?: 0L }.distinctUntilChanged()
    val lastUploadAtFlow: Flow<Long> = data.map { it[LAST_UPLOAD_AT] ?: 0L }.distinctUntilChanged()

    suspend fun setServiceRunning(running: Boolean) {
        context.dataStore.edit { it[SERVICE_RUNNING] = running }
    }

    suspend fun setLastUploadAt(millis: Long) {
        context.dataStore.edit { it[LAST_UPLOAD_AT] = millis }
    }

    suspend fun saveConfig(config: DeviceConfigDto) {
        context.dataStore.edit { it[CONFIG] = Json.encodeToString(configSerializer, config) }
    }

    suspend fun setApiUrl(url: String) {
        context.dataStore.edit { it[API_URL] = url }
    }

    companion object {
        val LAST_FIX_AT = longPreferencesKey("last_fix_at")
        val LAST_UPLOAD_AT = longPreferencesKey("last_upload_at")
        private val API_URL = stringPreferencesKey("api_url")
        private val SERVICE_RUNNING = booleanPreferencesKey("service_running")
        private val CONFIG = stringPreferencesKey("device_config")

        /** Version 0: no config from the server yet. */
        private val DEFAULT_CONFIG = DeviceConfigDto(0, true, 60, 50f, 15, 10, 60, null)

        @Suppress("UNCHECKED_CAST")
        private val configSerializer = serializer(DeviceConfigDto::class.java) as KSerializer<DeviceConfigDto>
    }
}
