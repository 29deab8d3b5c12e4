/*
 * Collects the pairing view model's state as Compose state and shows it in a Scaffold whose
 * content is FleetScreenContent for screen 1, so each new state recomposes the form.
 */
package app.pairing.code

import androidx.compose.runtime.Composer
import androidx.compose.material3.ScaffoldKt.Scaffold
import androidx.compose.runtime.SnapshotStateKt.collectAsState
import app.diagnostics.FleetScreenContent
import androidx.compose.runtime.internal.ComposableLambdaKt

/** The pairing screen (FleetScreenContent screen 1) on the pairing form's state. */
fun pairingHost(viewModel: PairingViewModel, composer: Composer) {
    val state = collectAsState(viewModel.state, composer)
    Scaffold(null, ComposableLambdaKt.rememberComposableLambda(0, FleetScreenContent(viewModel, state, 1), composer), composer)
}
