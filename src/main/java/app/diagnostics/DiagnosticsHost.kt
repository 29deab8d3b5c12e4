/*
 * Draws the diagnostics screen as a Scaffold whose top bar holds a title and a back IconButton
 * wired to onBack, with DiagnosticsScreen built from the collected state as its body. An
 * AlertDialog is added only while the remembered dialogVisible flag holds true. That one flag is
 * handed to the screen body, the dialog's dismiss action, its buttons and its slot content, so any
 * of them can open or close the dialog.
 */
package app.diagnostics

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.material3.AndroidAlertDialog_androidKt.AlertDialog
import androidx.compose.material3.AppBarKt.TopAppBar
import androidx.compose.material3.IconKt.Icon
import androidx.compose.material3.ScaffoldKt.Scaffold
import androidx.compose.runtime.ComposablesKt.remember
import androidx.compose.runtime.SnapshotStateKt.collectAsState
import androidx.compose.runtime.SnapshotStateKt.mutableStateOf
import common.slotText
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.material3.IconButtonKt

/**
 * The diagnostics screen with a back button, and the stop dialog while it is open. [onConfirm]
 * runs when the user confirms the stop. Opening the screen reads the diagnostics afresh.
 */
fun diagnosticsHost(viewModel: DiagnosticsViewModel, onBack: Function0<*>, onConfirm: Function0<*>, composer: Composer) {
    // Because of remember, the refresh runs on the first composition at this call site only.
    // Recompositions of the same screen do not read the diagnostics again.
    remember(composer) { viewModel.refreshDiagnostics() }
    val state = collectAsState(viewModel.state, composer)
    // Remembering the flag keeps it across recompositions. It starts false, so the dialog is
    // closed each time the screen is entered.
    val dialogVisible = remember(composer) { mutableStateOf(false) } as MutableState
    Scaffold(
        { barComposer, _ ->
            barComposer as Composer
            TopAppBar(slotText("Diagnostics"), { iconComposer, _ -> IconButtonKt.IconButton(onBack, null, true, null, { buttonComposer, _ -> Icon("Back", buttonComposer as Composer) }, iconComposer as Composer, 0) }, null, barComposer)
        },
        ComposableLambdaKt.rememberComposableLambda(0, DiagnosticsScreen(state, viewModel, dialogVisible), composer),
        composer,
    )
    // Comparing with true means a null value leaves the dialog hidden.
    if (dialogVisible.value == true) {
        AlertDialog(
            DialogVisibilityAction(dialogVisible, 0),
            ComposableLambdaKt.rememberComposableLambda(0, DialogButtonContent(viewModel, onConfirm, dialogVisible), composer),
            ComposableLambdaKt.rememberComposableLambda(0, DialogSlotContent(dialogVisible, 0), composer),
            slotText("Stop tracking?"),
            ComposableLambdaKt.rememberComposableLambda(0, DialogSlotContent(state, 1), composer),
            composer,
        )
    }
}
