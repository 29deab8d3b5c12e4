// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ComposeNodeLifecycleCallback.
package N;

public interface j_2 {
    void b();
}
