// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ColumnScopeInstance.
package androidx.compose.foundation.layout;

public final class ColumnScopeInstance implements ColumnScope {
    public static final ColumnScopeInstance INSTANCE = new ColumnScopeInstance();
}
