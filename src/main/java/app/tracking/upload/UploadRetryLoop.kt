package app.tracking.upload

import sync.SyncResult
import dev.tormemex.tracking.TrackingService
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.uploadRetryLoop(service: TrackingService) {
    // Nothing to do once the scope is no longer active.
    if (!isActive) return

    // Current settings; their retry interval is used while no backoff is pending.
    var config = service.settings.configFlow.first()
    var attempt = 0

    while (true) {
        when (val result = service.drainQueue()) {
            is SyncResult.Success -> {
                service.lastUploadAt = System.currentTimeMillis()
                service.updateNotification(null)
                attempt = 0
            }
            // Nothing was uploaded: send a heartbeat instead.
            is SyncResult.Skipped -> {
                service.uploader.postHeartbeat()
                attempt = 0
            }
            is SyncResult.Failure -> {
                // A failure that does not count leaves the backoff level unchanged instead of
                // resetting it.
                if (result.countsAsAttempt) attempt++
                service.updateNotification(null)
            }
            // Device unpaired: stop tracking and end the loop.
            SyncResult.Unpaired -> {
                service.stopTracking("Device is no longer paired")
                return
            }
        }

        // Example: attempt 3 gives an 8000 ms window and a 4000–7999 ms delay; from attempt 9,
        // 512000 ms is capped to 300000 ms.
        val delayMillis = if (attempt > 0) {
            // Exponential backoff capped at 5 minutes, scaled by a random
            // factor in [0.5, 1.0) of the window and floored at 1 s.
            val window = (1000L shl attempt.coerceIn(0, 20))
                .coerceAtMost(300_000L)
            var jitter = 0.5 + Random.nextDouble() * 0.5
            // Clamps jitter below 1.0, so the delay never exceeds the capped window, whatever
            // Random.nextDouble() returns.
            if (jitter >= 1.0) jitter = Math.nextAfter(1.0, Double.NEGATIVE_INFINITY)
            (window * jitter)
                .toLong()
                .coerceAtLeast(1000L)
        } else {
            // With no counted failures pending, the configured interval applies.
            config.retryIntervalSeconds * 1000L
        }
        delay(delayMillis)
        // Stopped during the delay: return without another upload.
        if (!isActive) return

        // Settings are read again on every iteration.
        config = service.settings.configFlow.first()
    }
}
