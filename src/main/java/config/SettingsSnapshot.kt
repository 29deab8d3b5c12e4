package config

import tracking.TrackingMode

/** The settings a tracking run uses, taken from the server's config. */
data class SettingsSnapshot(
    val mode: TrackingMode,
    val maxAccuracy: Float,
    val lowBatteryThreshold: Int,
)
