package app.pairing;

import tracking.config.PermissionCredentials;
import tracking.config.TrackingConfig;

import app.permissions.PermissionManager;

import androidx.lifecycle.T_2;
import androidx.lifecycle.Z_2;

import k4.i_2;

import v4.w_2;

import y4.J_2;
import y4.O_2;

import X3.u_2;

public final class AppViewModel extends Z_2 {
    public final PermissionCredentials credentials;
    public final PermissionManager permissions;
    public final TrackingConfig settings;
    public final y4.Z_2 state;
    public final J_2 uiState;

    public AppViewModel(PermissionCredentials permissionCredentials, PermissionManager permissionManager, TrackingConfig trackingConfig) {
        i_2.e(permissionCredentials, "credentials");
        i_2.e(permissionManager, "permissions");
        i_2.e(trackingConfig, "settings");
        this.credentials = permissionCredentials;
        this.permissions = permissionManager;
        this.settings = trackingConfig;
        // Starts as loading, not paired, with diagnostics hidden, until the first refresh writes
        // real values.
        y4.Z_2 mutableStateFlow = O_2.b(new AppState(true, false, u_2.d, false));
        this.state = mutableStateFlow;
        // uiState wraps the same flow as state, so writes go through state only.
        this.uiState = new J_2(mutableStateFlow);
        // Runs one refresh from the constructor so the first load starts right away.
        refresh();
    }

    public final void refresh() {
        // Each call starts a new ObserveAndUpdateState run; earlier runs are not cancelled here.
        w_2.r(T_2.i(this), null, null, new ObserveAndUpdateState(this, null), 3);
    }
}
