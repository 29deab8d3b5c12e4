package app.tracking.upload

import dev.tormemex.tracking.TrackingService
import kotlinx.coroutines.flow.collectLatest

internal object NotificationUpdateJob {
    /**
     * collectLatest drops an unfinished notification update once a newer count arrives.
     */
    suspend fun run(service: TrackingService): Unit {
        // Keep the notification in step with the queued fix count.
        service.repository.pendingCount.collectLatest { service.updateNotification(it) }
    }
}
