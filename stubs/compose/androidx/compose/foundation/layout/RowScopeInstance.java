// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RowScopeInstance.
package androidx.compose.foundation.layout;

public final class RowScopeInstance implements RowScope {
    public static final RowScopeInstance INSTANCE = new RowScopeInstance();
}
