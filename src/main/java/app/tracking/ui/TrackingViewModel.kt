/*
 * Derives TrackingState from the settings flows, the queue's pending count and a local read
 * counter. Missing permissions and the plate are not flows, so they are read each time any input
 * emits. The result is an eagerly shared StateFlow that starts from a NOT_TRACKING placeholder.
 */
package app.tracking.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pairing.BoundFunctionReference
import app.tracking.TrackingState
import app.tracking.TrackingStatus
import app.tracking.upload.LocationQueue
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import permission.onboarding.describePermission
import system.PermissionManager
import tracking.config.PairingCredentials
import tracking.config.TrackingConfig

/** The tracking screen, live from the settings and the queue. */
class TrackingViewModel(
    @JvmField val context: Context,
    settings: TrackingConfig,
    credentials: PairingCredentials,
    permissions: PermissionManager,
    queue: LocationQueue,
) : ViewModel() {
    /**
     * Only its changes matter: bumping it makes the inner combine emit, which recomputes the
     * state; its value is discarded.
     */
    private val reads = MutableStateFlow(0)

    val state: StateFlow<TrackingState> = combine(
        settings.serviceRunningFlow,
        settings.lastFixAtFlow,
        settings.lastUploadAtFlow,
        queue.pendingCount,
        combine(settings.trackingEnabledFlow, reads) { enabled, _ -> enabled },
    ) { running, lastFix, lastUpload, pending, enabled ->
        val issues = permissions.missing(enabled).map(::describePermission)
        // The order sets precedence: a stopped service beats missing permissions, which beat
        // queued fixes. For example, running with no issues and 3 pending gives CATCHING_UP.
        val status = when {
            !running -> TrackingStatus.NOT_TRACKING
            issues.isNotEmpty() -> TrackingStatus.NEEDS_ATTENTION
            pending > 0 -> TrackingStatus.CATCHING_UP
            else -> TrackingStatus.TRACKING
        }
        // The plate is read again on each recompute, so a change appears after the next emission
        // or refresh.
        TrackingState(status, pending, issues, running, lastFix, lastUpload, credentials.plateNumber)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, TrackingState(TrackingStatus.NOT_TRACKING, 0, emptyList(), false, 0L, 0L, credentials.plateNumber))

    /** Reads the state again (the plate and permissions are not flows): on opening the screen. */
    fun refresh() = reads.update { it + 1 }

    /** Asks the service to upload now (BoundFunctionReference label 9). */
    fun syncNow() {
        BoundFunctionReference(0, this, TrackingViewModel::class.java, "syncNow", "syncNow()V", 0, 9).invoke()
    }

    /** Starts the service again (BoundFunctionReference label 10). */
    fun restartService() {
        BoundFunctionReference(0, this, TrackingViewModel::class.java, "restartService", "restartService()V", 0, 10).invoke()
    }
}
