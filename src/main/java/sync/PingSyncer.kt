package sync

import app.remote.dto.DeviceApi
import app.remote.dto.DeviceEventDto
import app.remote.dto.DeviceEventRequestDto
import app.remote.dto.DeviceStateDto
import app.remote.dto.HeartbeatRequestDto
import app.remote.dto.IngestBatchRequestDto
import app.remote.dto.IngestBatchResponseDto
import app.remote.dto.PingDto
import app.tracking.upload.TelemetrySource
import dao.DeviceEventDao
import dao.QueuedPing
import dao.QueuedPingDao
import java.io.IOException
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import retrofit2.Response
import system.PermissionManager
import tracking.config.PairingCredentials
import tracking.config.TrackingConfig

/** Uploads the queued pings and device events to the fleet server, and sends heartbeats. */
class PingSyncer(
    private val pingDao: QueuedPingDao,
    private val eventDao: DeviceEventDao,
    private val credentials: PairingCredentials,
    private val settings: TrackingConfig,
    private val telemetry: TelemetrySource,
    private val permissions: PermissionManager,
    private val client: ApiClient,
) {

    /**
     * One round: the next batch of queued pings, then the events not yet uploaded.
     * [SyncResult.Skipped] only when no ping was queued: a drain that uploaded in earlier rounds
     * ends on it and still counts as a sync.
     */
    suspend fun uploadBatch(): SyncResult = send { api ->
        val result = uploadPings(api)
        if (result is SyncResult.Success || result is SyncResult.Skipped) uploadEvents(api) ?: result else result
    }

    /** Tells the server the device is alive; the outcome is not reported. */
    suspend fun postHeartbeat() {
        send { api ->
            val request = HeartbeatRequestDto(deviceState())
            val response = api.postHeartbeat(request)
            if (response.isSuccessful) SyncResult.Success(0) else failure(response)
        }
    }

    private suspend fun send(call: suspend (DeviceApi) -> SyncResult): SyncResult {
        val token = credentials.deviceToken ?: return SyncResult.Unpaired
        return try {
            call(client.api(settings.apiUrlFlow.first(), token))
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            SyncResult.Failure(countsAsAttempt = true)
        } catch (e: SerializationException) {
            // An answer the app cannot read.
            SyncResult.Failure(countsAsAttempt = true)
        } catch (e: Exception) {
            // The app's own side, e.g. a stored address that is not a URL.
            SyncResult.Failure(countsAsAttempt = false)
        }
    }

    private suspend fun uploadPings(api: DeviceApi): SyncResult {
        val batch = pingDao.nextBatch(BATCH_SIZE)
        if (batch.isEmpty()) return SyncResult.Skipped
        val ids = batch.map { it.clientPingId }
        pingDao.markInFlight(ids, System.currentTimeMillis())
        val response: Response<IngestBatchResponseDto>
        try {
            val request = IngestBatchRequestDto(batch.map(::toDto), deviceState())
            response = api.postIngestBatch(request)
        } catch (e: Throwable) {
            // A failed send puts the whole batch back as FAILED, with one attempt counted.
            withContext(NonCancellable) { pingDao.markFailed(ids) }
            throw e
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            pingDao.markFailed(ids)
            return failure(response)
        }
        // Ids the server neither accepted nor rejected are retried like rejected ones.
        val accepted = body.accepted.filterIsInstance<String>().filter { it in ids }
        val failed = ids - accepted.toSet()
        if (accepted.isNotEmpty()) pingDao.deleteByIds(accepted)
        if (failed.isNotEmpty()) pingDao.markFailed(failed)
        if (body.configVersion != settings.configFlow.first().version) refreshConfig(api)
        return SyncResult.Success(accepted.size)
    }

    /** Null when there was nothing to post or it went through; other failures wait for the next round. */
    private suspend fun uploadEvents(api: DeviceApi): SyncResult? {
        val events = eventDao.pendingUpload(BATCH_SIZE)
        if (events.isEmpty()) return null
        val request = DeviceEventRequestDto(events.mapTo(ArrayList()) { DeviceEventDto(it.type, iso(it.occurredAt), it.detail) })
        val response = try {
            api.postEvents(request)
        } catch (e: IOException) {
            return null
        }
        if (response.isSuccessful) eventDao.markUploaded(events.map { it.id })
        return failure(response).takeIf { it == SyncResult.Unpaired }
    }

    /** A config that cannot be fetched now is fetched after a later upload. */
    private suspend fun refreshConfig(api: DeviceApi) {
        try {
            val response = api.fetchDeviceConfig()
            val config = response.body()
            if (response.isSuccessful && config != null) settings.saveConfig(config)
        } catch (e: IOException) {
        } catch (e: SerializationException) {
        }
    }

    private suspend fun deviceState(): DeviceStateDto {
        val snapshot = telemetry.snapshot()
        return DeviceStateDto(
            snapshot.batteryLevel,
            snapshot.isCharging,
            pingDao.count(),
            permissions.background(),
            permissions.batteryOptimised(),
        )
    }

    private fun failure(response: Response<*>): SyncResult =
        if (response.code() == 401 || response.code() == 403) SyncResult.Unpaired
        else SyncResult.Failure(countsAsAttempt = true)

    private fun toDto(ping: QueuedPing) = PingDto(
        ping.clientPingId, ping.latitude, ping.longitude, ping.speedKmh, ping.heading, ping.accuracyM,
        ping.altitudeM, ping.batteryLevel, ping.isCharging, ping.isMoving, iso(ping.recordedAt),
    )

    private fun iso(millis: Long) = Instant.ofEpochMilli(millis).toString()

    private companion object {
        const val BATCH_SIZE = 100
    }
}
