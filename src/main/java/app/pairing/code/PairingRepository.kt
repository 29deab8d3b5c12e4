package app.pairing.code

import android.content.Context
import android.provider.Settings
import app.remote.dto.PairDeviceRequestDto
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import retrofit2.Response
import sync.ApiClient
import tracking.config.PairingCredentials
import tracking.config.TrackingConfig

/** Pairs the phone with a vehicle on the fleet server and keeps the pairing in [store]. */
class PairingRepository(
    val store: PairingCredentials,
    private val settings: TrackingConfig,
    private val client: ApiClient,
    private val context: Context,
) {

    /**
     * Sends [code] to the server at [apiUrl]; on success stores the token, device id, plate,
     * config and address. A failure's message is the server's refusal or a readable network error.
     */
    suspend fun pair(code: String, apiUrl: String): Result<Unit> {
        val url = apiUrl.trim()
        return try {
            val request = PairDeviceRequestDto(code, androidId())
            val response = client.api(url, null).pairDevice(request)
            val body = response.body()
            if (!response.isSuccessful || body == null) return Result.failure(PairingException(refusal(response)))
            withContext(Dispatchers.IO) { store.save(body.deviceToken, body.deviceId, body.vehicle.plateNumber) }
            settings.saveConfig(body.config)
            settings.setApiUrl(url)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            Result.failure(PairingException("Cannot reach the server at $url (${e.message ?: e.javaClass.simpleName})"))
        } catch (e: SerializationException) {
            Result.failure(PairingException("The server at $url sent an answer this app cannot read"))
        } catch (e: IllegalArgumentException) {
            // Retrofit refuses an address that is not an http(s) URL.
            Result.failure(PairingException("\"$url\" is not a server address"))
        }
    }

    private fun androidId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "unknown"

    /** The server's reason: an {"error": …} body, a plain-text body, or else the HTTP status. */
    private fun refusal(response: Response<*>): String {
        val text = response.errorBody()?.string()?.trim().orEmpty()
        val reason = runCatching { (Json.parseToJsonElement(text) as JsonObject)["error"]!!.jsonPrimitive.content }
            .getOrNull() ?: text
        return reason.ifEmpty { "The server refused pairing (HTTP ${response.code()})" }
    }
}

class PairingException(message: String) : Exception(message)
