package app.pairing;

import tracking.config.PairingCredentials;
import tracking.config.TrackingConfig;

import system.PermissionManager;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;


import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppViewModel extends ViewModel {
    public final PairingCredentials credentials;
    public final PermissionManager permissions;
    public final TrackingConfig settings;
    public final MutableStateFlow<AppState> state;
    public final StateFlow<AppState> uiState;

    public AppViewModel(PairingCredentials credentials, PermissionManager permissions, TrackingConfig settings) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.credentials = credentials;
        this.permissions = permissions;
        this.settings = settings;
        // Starts as loading, not paired, with diagnostics hidden, until the first refresh writes
        // real values.
        MutableStateFlow<AppState> mutableStateFlow = StateFlowKt.MutableStateFlow(new AppState(true, false, CollectionsKt.emptyList(), false));
        this.state = mutableStateFlow;
        // uiState wraps the same flow as state, so writes go through state only.
        this.uiState = FlowKt.asStateFlow(mutableStateFlow);
        // Runs one refresh from the constructor so the first load starts right away.
        refresh();
    }

    public final void refresh() {
        // Each call starts a new RefreshAppState run; earlier runs are not cancelled here.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAppState(this));
    }

    // The hosts' references run these bodies (BoundFunctionReference labels 0 and 3).
    public final void hideDiagnostics() {
        new BoundFunctionReference(0, this, AppViewModel.class, "hideDiagnostics", "hideDiagnostics()V", 0, 0).invoke();
    }

    public final void showDiagnostics() {
        new BoundFunctionReference(0, this, AppViewModel.class, "showDiagnostics", "showDiagnostics()V", 0, 3).invoke();
    }
}
