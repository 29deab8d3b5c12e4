// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: OperationArgContainer (type only).
package androidx.compose.runtime.changelist;

public interface OperationArgContainer<T> {
}
