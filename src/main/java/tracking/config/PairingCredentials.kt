package tracking.config

import android.content.Context

/** The pairing data the server handed out: device token, device id and the vehicle's plate. */
class PairingCredentials(context: Context) {
    private val prefs = context.getSharedPreferences("credentials", Context.MODE_PRIVATE)

    val deviceToken: String? get() = prefs.getString(KEY_TOKEN, null)
    val deviceId: String? get() = prefs.getString(KEY_DEVICE_ID, null)
    val plateNumber: String? get() = prefs.getString(KEY_PLATE, null)

    fun isPaired(): Boolean = deviceToken != null && deviceId != null

    fun save(deviceToken: String, deviceId: String, plateNumber: String) {
        prefs.edit()
            .putString(KEY_TOKEN, deviceToken)
            .putString(KEY_DEVICE_ID, deviceId)
            .putString(KEY_PLATE, plateNumber)
            .commit()
    }

    fun clear() {
        prefs.edit().clear().commit()
    }

    private companion object {
        const val KEY_TOKEN = "device_token"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_PLATE = "plate_number"
    }
}

/** Blocking read of the device id (run it on IO). */
class ReadDeviceIdAction(private val credentials: PairingCredentials) {
    fun run(): String? = credentials.deviceId
}

/** Blocking read of the vehicle's plate (run it on IO). */
class ReadPlateNumberAction(private val credentials: PairingCredentials) {
    fun run(): String? = credentials.plateNumber
}

/** Unpairs: clears the pairing data and nothing else, so queued pings stay. Blocking (run it on IO). */
class ClearCredentialsAction(private val store: PairingCredentials) {
    fun run() = store.clear()
}
