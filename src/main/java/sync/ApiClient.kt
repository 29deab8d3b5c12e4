package sync

import app.remote.dto.DeviceApi
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/** Builds the fleet server's [DeviceApi] on an address the user gave. */
class ApiClient {
    private val http = OkHttpClient()
    private val converter = Json.asConverterFactory("application/json".toMediaType())

    /**
     * [token] goes out as `Authorization: Bearer <token>` on every call; pairing passes null. A
     * Retrofit base URL must end in "/", so one is added when missing.
     */
    fun api(baseUrl: String, token: String?): DeviceApi {
        val client = if (token == null) http else http.newBuilder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(converter)
            .build()
            .create(DeviceApi::class.java)
    }
}

