@file:JvmName("Texts")

package common

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode

/** Text(text) with every other parameter left to its default. */
fun text(text: String, composer: Composer) {
    TextKt.Text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
}

/** A button's content (a RowScope slot) showing [text]. */
fun rowText(text: String): (Any?, Any?, Any?) -> Unit = { _, composer, _ -> text(text, composer as Composer) }

/** A slot without a scope (a field label, a dialog title) showing [text]. */
fun slotText(text: String): (Any?, Any?) -> Unit = { composer, _ -> text(text, composer as Composer) }

/** A Row of [label] and [value], as the status and diagnostics cards show them. */
fun labelledRow(label: String, value: String, composer: Composer) {
    composer.startReusableNode()
    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(8f), Alignment.Companion.Top, composer, 0))
    text(label, composer)
    text(value, composer)
    composer.end(true)
}
