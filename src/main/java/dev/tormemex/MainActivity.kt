/*
 * Builds the app's five view models from the objects TrackingApplication holds, keeps each in this
 * activity's own ViewModelStore and hands them to AppRoot as the Compose content. The pairing and
 * permission view models each receive a bound reference to the root view model's refresh.
 * onDestroy empties the store again.
 */
package dev.tormemex

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.ComponentActivityKt.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.diagnostics.DiagnosticsViewModel
import app.pairing.AppRoot
import app.pairing.BoundFunctionReference
import app.pairing.AppViewModel
import app.pairing.code.PairingViewModel
import app.tracking.ui.TrackingViewModel
import permission.onboarding.PermissionViewModel

/** The app's one screen: the view models, built from the Application, under [AppRoot]. */
class MainActivity : Activity(), ViewModelStoreOwner {
    /**
     * Created with each activity instance, so a recreated activity starts with an empty store and
     * onCreate builds new view models.
     */
    override val viewModelStore = ViewModelStore()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the running Application is not a TrackingApplication.
        val app = application as TrackingApplication
        val root = kept(AppViewModel(app.credentials, app.permissions, app.settings))
        // Pairing and permission onboarding move on through the root's refresh (labels 1 and 2).
        val pairing = kept(PairingViewModel(app.pairing, BoundFunctionReference(0, root, AppViewModel::class.java, "refresh", "refresh()V", 0, 1)))
        val permissions = kept(PermissionViewModel(BoundFunctionReference(0, root, AppViewModel::class.java, "refresh", "refresh()V", 0, 2)))
        val tracking = kept(TrackingViewModel(app, app.settings, app.credentials, app.permissions, app.queue))
        val diagnostics = kept(DiagnosticsViewModel(app.queue, app.settings, app.credentials, app.pairing, app.permissions, app))
        setContent(this, AppRoot(root, pairing, permissions, tracking, diagnostics))
    }

    override fun onDestroy() {
        // Clearing before super calls onCleared on every stored view model, so each can stop its
        // work as the activity goes.
        viewModelStore.clear()
        super.onDestroy()
    }

    /**
     * Stores the model under its class name and returns it. A second model of the same class would
     * replace the first, and ViewModelStore clears the replaced one; the five classes stored here
     * all differ.
     */
    private fun <T : ViewModel> kept(viewModel: T): T = viewModel.also { viewModelStore.put(it.javaClass.name, it) }
}
