package app.pairing.code

import N.p_2
import androidx.compose.material3.ScaffoldKt.Scaffold
import androidx.compose.runtime.SnapshotStateKt.collectAsState
import app.diagnostics.FleetScreenContent

/** The pairing screen (FleetScreenContent screen 1) on the pairing form's state. */
fun pairingHost(viewModel: PairingViewModel, composer: p_2) {
    val state = collectAsState(viewModel.state, composer)
    Scaffold(null, V.f_2.b(0, FleetScreenContent(viewModel, state, 1), composer), composer)
}
