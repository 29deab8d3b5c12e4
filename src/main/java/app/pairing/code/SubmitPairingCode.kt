package app.pairing.code

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Pairs with the code and address of [snapshot]. On success the form is cleared (the address is
 * kept) and the app moves on; on failure the server's message shows in the error card.
 */
class SubmitPairingCode(private val viewModel: PairingViewModel, private val snapshot: PairingState) : suspend (CoroutineScope) -> Unit {
    // Java callers hand this to launch as the coroutine body.
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        viewModel.pairing.pair(snapshot.code, snapshot.apiUrl)
            .onSuccess {
                viewModel.state.update { PairingState(apiUrl = it.apiUrl, pairedAt = System.currentTimeMillis()) }
                viewModel.onPaired.invoke()
            }
            .onFailure { failure ->
                viewModel.state.update { it.copy(loading = false, error = failure.message ?: "Pairing failed") }
            }
    }
}
