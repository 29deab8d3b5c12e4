package app.tracking

/** The tracking screen's headline; the screen relies on this order. */
enum class TrackingStatus { TRACKING, CATCHING_UP, NEEDS_ATTENTION, NOT_TRACKING }

/**
 * The tracking screen. Times are epoch millis, 0 when it has not happened yet; [title] is the
 * vehicle's plate (the app bar shows the app's name without one).
 */
data class TrackingState(
    @JvmField val status: TrackingStatus,
    @JvmField val pendingCount: Int,
    @JvmField val issues: List<String>,
    @JvmField val serviceRunning: Boolean,
    @JvmField val lastPositionAt: Long,
    @JvmField val lastUploadAt: Long,
    @JvmField val title: String?,
) {
    /** The status card's name for [pendingCount]. */
    @JvmField val queuedCount = pendingCount
}
