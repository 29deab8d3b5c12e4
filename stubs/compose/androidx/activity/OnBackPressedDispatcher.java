// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: androidx.activity's
// OnBackPressedDispatcher (type only).
package androidx.activity;

public abstract class OnBackPressedDispatcher {
    public abstract void updateEnabledCallbacks();
}
