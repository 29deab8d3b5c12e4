// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ComposeNodeLifecycleCallback.
package androidx.compose.runtime;

public interface ComposeNodeLifecycleCallback {
    void onReuse();
}
