/*
 * View model behind the diagnostics screen: it seeds a state flow with device facts that need no
 * I/O and exposes that flow read-only. It launches its background work in viewModelScope, so that
 * work is cancelled when the ViewModel is cleared. The screen's buttons reach forceSync and
 * restartService through remembered BoundFunctionReference objects, and the confirm action
 * launches StopTrackingService in the same scope.
 */
package app.diagnostics;

import tracking.config.PairingCredentials;
import tracking.config.TrackingConfig;

import app.pairing.code.PairingRepository;

import system.PermissionManager;

import app.tracking.upload.LocationQueue;

import app.pairing.BoundFunctionReference;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Holds the diagnostics state. RefreshDiagnostics and ObserveRecentDeviceEvents are started from the
 * constructor, so updates can begin before the screen collects the state.
 */
public final class DiagnosticsViewModel extends ViewModel {
    public final PairingCredentials credentials;
    public final PairingRepository pairing;
    public final LocationQueue repository;
    public final TrackingConfig settings;
    public final PermissionManager permissions;
    public final Context context;
    /**
     * Only this class writes the state; everything else sees state.
     */
    public final MutableStateFlow<DiagnosticsState> mutableState;
    /**
     * Read-only view of mutableState from asStateFlow, so collectors cannot set values.
     */
    public final StateFlow<DiagnosticsState> state;

    public DiagnosticsViewModel(LocationQueue repository, TrackingConfig settings, PairingCredentials credentials, PairingRepository pairing, PermissionManager permissions, Context context) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        Intrinsics.checkNotNullParameter(pairing, "pairing");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(context, "context");
        this.repository = repository;
        this.settings = settings;
        this.credentials = credentials;
        this.pairing = pairing;
        this.permissions = permissions;
        this.context = context;
        // Initial snapshot: no device id, plate or OEM entry, an empty apiUrl, a fixed appVersion,
        // the OS release, and the manufacturer and model joined by a space. All permission flags
        // are false, the queue and config counters are zero, and there are no events.
        MutableStateFlow<DiagnosticsState> initialState = StateFlowKt.MutableStateFlow(new DiagnosticsState(null, null, "", "1.0.0", Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL, false, false, false, false, null, 0, null, 0, CollectionsKt.emptyList()));
        // Both state fields are assigned before any coroutine is launched, because each launched
        // block receives this and may run as soon as viewModelScope dispatches.
        this.mutableState = initialState;
        this.state = FlowKt.asStateFlow(initialState);
        refreshDiagnostics();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRecentDeviceEvents(this));
    }

    /**
     * Each call starts a new RefreshDiagnostics; nothing here cancels or waits for earlier ones.
     */
    public final void refreshDiagnostics() {
        // New jobs are children of viewModelScope and stop with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshDiagnostics(this));
    }

    // The buttons' references run these bodies (BoundFunctionReference labels 4 to 6).
    public final void openOemSettings() {
        new BoundFunctionReference(0, this, DiagnosticsViewModel.class, "openOemSettings", "openOemSettings()V", 0, 4).invoke();
    }

    public final void forceSync() {
        new BoundFunctionReference(0, this, DiagnosticsViewModel.class, "forceSync", "forceSync()V", 0, 5).invoke();
    }

    public final void restartService() {
        new BoundFunctionReference(0, this, DiagnosticsViewModel.class, "restartService", "restartService()V", 0, 6).invoke();
    }
}
