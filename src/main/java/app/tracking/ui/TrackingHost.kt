package app.tracking.ui

import N.p_2
import androidx.compose.material3.AppBarKt.TopAppBar
import androidx.compose.material3.ScaffoldKt.Scaffold
import androidx.compose.runtime.ComposablesKt.remember
import androidx.compose.runtime.SnapshotStateKt.collectAsState
import app.diagnostics.CardOrAppBarContent
import app.diagnostics.DialogSlotContent
import app.diagnostics.FleetScreenContent

/**
 * The tracking screen: the plate as the title, an action that opens diagnostics, and the status
 * (FleetScreenContent's default screen). Reaching it (paired, nothing left to grant) reads the
 * state afresh.
 */
fun trackingHost(viewModel: TrackingViewModel, onOpenDiagnostics: Function0<*>, composer: p_2) {
    remember(composer) { viewModel.refresh() }
    val state = collectAsState(viewModel.state, composer)
    Scaffold(
        { bar, _ ->
            bar as p_2
            TopAppBar(V.f_2.b(0, DialogSlotContent(state, 2), bar), null, V.f_2.b(0, CardOrAppBarContent(onOpenDiagnostics, 1), bar), bar)
        },
        V.f_2.b(0, FleetScreenContent(viewModel, state, 2), composer),
        composer,
    )
}
