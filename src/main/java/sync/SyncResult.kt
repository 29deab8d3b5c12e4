package sync

/** The outcome of one upload round. */
sealed class SyncResult {
    /** The server took [uploaded] pings (0 when it rejected the whole batch). */
    data class Success(val uploaded: Int) : SyncResult()

    /** Nothing was queued (for a whole drain: the server took nothing). */
    object Skipped : SyncResult()

    /** [countsAsAttempt] when the server or the network caused it, which backs off further. */
    data class Failure(val countsAsAttempt: Boolean) : SyncResult()

    /** The server no longer knows the device token. */
    object Unpaired : SyncResult()
}
