package tracking

/** A location-request profile: fixes every [intervalMillis]. */
data class TrackingMode(val intervalMillis: Long) {
    companion object {
        /** No location updates: outside the active schedule. */
        val OFF = TrackingMode(0L)
    }
}
