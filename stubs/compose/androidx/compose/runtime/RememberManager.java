// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RememberManager (type only).
package androidx.compose.runtime;

public interface RememberManager {
}
