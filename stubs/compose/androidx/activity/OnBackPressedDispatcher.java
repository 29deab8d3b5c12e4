// Stand-in for androidx.activity's OnBackPressedDispatcher (type only).
package androidx.activity;

public abstract class OnBackPressedDispatcher {
    public abstract void updateEnabledCallbacks();
}
