package app.tracking.ui

import androidx.compose.runtime.Composer
import androidx.compose.material3.AppBarKt.TopAppBar
import androidx.compose.material3.ScaffoldKt.Scaffold
import androidx.compose.runtime.ComposablesKt.remember
import androidx.compose.runtime.SnapshotStateKt.collectAsState
import app.diagnostics.CardOrAppBarContent
import app.diagnostics.DialogSlotContent
import app.diagnostics.FleetScreenContent
import androidx.compose.runtime.internal.ComposableLambdaKt

/**
 * The tracking screen: the plate as the title, an action that opens diagnostics, and the status
 * (FleetScreenContent's default screen). Reaching it (paired, nothing left to grant) reads the
 * state afresh.
 */
fun trackingHost(viewModel: TrackingViewModel, onOpenDiagnostics: Function0<*>, composer: Composer) {
    remember(composer) { viewModel.refresh() }
    val state = collectAsState(viewModel.state, composer)
    Scaffold(
        { barComposer, _ ->
            barComposer as Composer
            TopAppBar(ComposableLambdaKt.rememberComposableLambda(0, DialogSlotContent(state, 2), barComposer), null, ComposableLambdaKt.rememberComposableLambda(0, CardOrAppBarContent(onOpenDiagnostics, 1), barComposer), barComposer)
        },
        ComposableLambdaKt.rememberComposableLambda(0, FleetScreenContent(viewModel, state, 2), composer),
        composer,
    )
}
