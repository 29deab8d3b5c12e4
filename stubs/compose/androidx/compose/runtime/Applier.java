// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Applier (type only).
package androidx.compose.runtime;

public interface Applier {
    Object getCurrent();
}
