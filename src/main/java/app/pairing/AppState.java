package app.pairing;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the app screen; every change is made by building a new instance, usually
 * through copy.
 */
public final class AppState {
    public final boolean loading;
    public final boolean isPaired;
    public final List outstandingPermissions;
    public final boolean showDiagnostics;

    public AppState(boolean loading, boolean isPaired, List outstandingPermissions, boolean showDiagnostics) {
        Intrinsics.checkNotNullParameter(outstandingPermissions, "outstandingPermissions");
        this.loading = loading;
        this.isPaired = isPaired;
        this.outstandingPermissions = outstandingPermissions;
        this.showDiagnostics = showDiagnostics;
    }

    // Each set bit of mask takes the matching field from appState instead of the given value.
    public static AppState copy(AppState appState, boolean loading, boolean isPaired, List outstandingPermissions, boolean showDiagnostics, int mask) {
        // Example: mask 7 (1|2|4) keeps loading, isPaired and the permission list from appState
        // and uses only the given showDiagnostics, so outstandingPermissions may be null then.
        if ((mask & 1) != 0) {
            loading = appState.loading;
        }
        if ((mask & 2) != 0) {
            isPaired = appState.isPaired;
        }
        if ((mask & 4) != 0) {
            outstandingPermissions = appState.outstandingPermissions;
        }
        if ((mask & 8) != 0) {
            showDiagnostics = appState.showDiagnostics;
        }
        // Dereferences appState, so a null source fails here even when mask is 0.
        appState.getClass();
        Intrinsics.checkNotNullParameter(outstandingPermissions, "outstandingPermissions");
        return new AppState(loading, isPaired, outstandingPermissions, showDiagnostics);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppState)) {
            return false;
        }
        AppState appState = (AppState) obj;
        // Compares all four fields; hashCode below must combine the same fields to stay
        // consistent.
        return this.loading == appState.loading && this.isPaired == appState.isPaired && Intrinsics.areEqual(this.outstandingPermissions, appState.outstandingPermissions) && this.showDiagnostics == appState.showDiagnostics;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showDiagnostics) + ((this.outstandingPermissions.hashCode() + (Boolean.hashCode(this.loading) * 31 + Boolean.hashCode(this.isPaired)) * 31) * 31);
    }

    @Override
    public final String toString() {
        return "AppState(loading=" + this.loading + ", isPaired=" + this.isPaired + ", outstandingPermissions=" + this.outstandingPermissions + ", showDiagnostics=" + this.showDiagnostics + ")";
    }
}
