package app.tracking.upload

import config.SettingsSnapshot
import dev.tormemex.tracking.TrackingService
import tracking.TrackingMode

internal object TrackingLoopJob {
    suspend fun run(
        service: TrackingService,
        snapshot: SettingsSnapshot,
        mode: TrackingMode,
    ): Unit {
        // Battery at or below the threshold while not charging means low power;
        // an unknown charging state (`isCharging == null`) counts as not charging.
        val telemetry = service.telemetry.snapshot()
        // An unknown level counts as 100, so it is never low; level 15 at threshold 15 while not
        // charging is low.
        val isLowBattery = (telemetry.batteryLevel ?: 100) <= snapshot.lowBatteryThreshold
            && telemetry.isCharging != true
        // Low power is sampled once per run, not rechecked while updates arrive. Every fix is
        // handled in turn: a newer one must not cancel the storing of the one before.
        service.store.updates(mode, snapshot, isLowBattery)
            .collect { location -> LocationHandlerJob.handle(service, snapshot, location) }
    }
}
