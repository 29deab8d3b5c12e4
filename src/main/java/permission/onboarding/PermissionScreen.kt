/*
 * Draws the onboarding screen: a heading, a hint, one bullet per missing permission and a button
 * bound to the view model's recheck.
 */
package permission.onboarding

import androidx.compose.runtime.Composer
import androidx.compose.material3.ScaffoldKt.Scaffold
import app.pairing.BoundFunctionReference
import common.rowText
import common.text
import androidx.compose.ui.Modifier
import androidx.compose.material3.ButtonKt

/** Permission onboarding: what is still to grant, and a button that checks again. */
fun permissionScreen(viewModel: PermissionViewModel, missing: List<*>, composer: Composer) {
    // Built on each composition; the button calls recheck through it.
    val recheck = BoundFunctionReference(0, viewModel, PermissionViewModel::class.java, "recheck", "recheck()V", 0, 8)
    Scaffold(null, { _, c, _ ->
        c as Composer
        text("Permissions needed", c)
        text("Allow these for this app in the phone's settings, then check again:", c)
        // Each entry is cast to String, so a non-string entry throws ClassCastException; an empty
        // list shows only the two texts and the button.
        missing.forEach { text("\u2022 " + describePermission(it as String), c) }
        ButtonKt.Button(recheck, Modifier.Companion, true, null, null, null, null, null, rowText("Check again"), c, 0, 0)
    }, composer)
}
