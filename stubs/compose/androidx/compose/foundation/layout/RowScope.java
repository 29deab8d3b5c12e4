// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RowScope.
package androidx.compose.foundation.layout;

public interface RowScope {
}
