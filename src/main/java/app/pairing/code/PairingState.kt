package app.pairing.code

/**
 * The pairing form. The screens read [loading] also as [submitting] and [isPairing], and [error]
 * also as [errorMessage]: one value each, so the spinner, the disabled fields and the error card
 * always agree.
 */
data class PairingState(
    @JvmField val code: String = "",
    @JvmField val apiUrl: String = "",
    @JvmField val loading: Boolean = false,
    @JvmField val error: String? = null,
    /** When this form last paired the phone; null before. */
    @JvmField val pairedAt: Long? = null,
) {
    @JvmField val submitting = loading
    @JvmField val isPairing = loading
    @JvmField val errorMessage = error

    companion object {
        /** Java's masked copy: a set bit keeps [state]'s field (1 code, 2 apiUrl, 4 loading, 8 error, 16 pairedAt). */
        @JvmStatic
        fun copy(state: PairingState, code: String?, apiUrl: String?, loading: Boolean, error: String?, pairedAt: Any?, mask: Int) = PairingState(
            if (mask and 1 != 0) state.code else code!!,
            if (mask and 2 != 0) state.apiUrl else apiUrl!!,
            if (mask and 4 != 0) state.loading else loading,
            if (mask and 8 != 0) state.error else error,
            if (mask and 16 != 0) state.pairedAt else pairedAt as Long?,
        )
    }
}
