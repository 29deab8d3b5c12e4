package app.diagnostics;

import I3.CredentialStore;
import I3.SettingsStore;

import K3.PairingRepository;

import M3.PermissionManager;

import N3.LocationQueue;

import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import y4.J_2;
import y4.O_2;
import y4.Z_2;

/**
 * Holds the diagnostics state. SyncQueuedPings and ObserveRecentDeviceEvents are started from the
 * constructor, so updates can begin before the screen collects the state.
 */
public final class DiagnosticsViewModel extends ViewModel {
    public final CredentialStore credentials;
    public final PairingRepository pairing;
    public final LocationQueue repository;
    public final SettingsStore settings;
    public final PermissionManager permissions;
    public final Context context;
    public final Z_2 mutableState;
    public final J_2 state;

    public DiagnosticsViewModel(LocationQueue repository, SettingsStore settings, CredentialStore credentials, PairingRepository pairing, PermissionManager permissions, Context context) {
        k4.i_2.e(repository, "repository");
        k4.i_2.e(settings, "settings");
        k4.i_2.e(credentials, "credentials");
        k4.i_2.e(pairing, "pairing");
        k4.i_2.e(permissions, "permissions");
        k4.i_2.e(context, "context");
        this.repository = repository;
        this.settings = settings;
        this.credentials = credentials;
        this.pairing = pairing;
        this.permissions = permissions;
        this.context = context;
        // Initial placeholder until updated: empty apiUrl, version 1.0.0, counters 0 and no OEM
        // killer; the device model is the manufacturer and model joined by a space.
        Z_2 initialState = O_2.b(new DiagnosticsState(null, null, "", "1.0.0", Build.VERSION.RELEASE, Build.MANUFACTURER + " " + Build.MODEL, false, false, false, false, null, 0, null, 0, X3.u_2.d));
        this.mutableState = initialState;
        this.state = new J_2(initialState);
        refreshDiagnostics();
        v4.w_2.r(ViewModelKt.getViewModelScope(this), null, null, new ObserveRecentDeviceEvents(this, null), 3);
    }

    /**
     * Each call starts a new SyncQueuedPings; nothing here cancels or waits for earlier ones.
     */
    public final void refreshDiagnostics() {
        v4.w_2.r(ViewModelKt.getViewModelScope(this), null, null, new SyncQueuedPings(this, null), 3);
    }
}
