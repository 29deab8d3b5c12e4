package app.pairing.code

import androidx.lifecycle.ViewModel
import app.pairing.BoundFunctionReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The pairing screen: a 6-digit code and the server's address, then [submit]. */
class PairingViewModel(
    val pairing: PairingRepository,
    /** Runs once the phone is paired, so that the app moves on. */
    val onPaired: Function0<*>,
) : ViewModel() {
    @JvmField
    val state = MutableStateFlow(PairingState())

    /** Keeps digits only, six at most; editing the code clears the last error. */
    fun onCodeChange(input: String) = state.update { it.copy(code = input.filter(Char::isDigit).take(6), error = null) }

    fun onApiUrlChange(input: String) = state.update { it.copy(apiUrl = input) }

    /** Pairs with a complete code unless a request is in flight (BoundFunctionReference label 7). */
    fun submit() {
        BoundFunctionReference(0, this, PairingViewModel::class.java, "submit", "submit()V", 0, 7).invoke()
    }
}
