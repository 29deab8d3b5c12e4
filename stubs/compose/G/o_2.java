// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: OperationArgContainer (type only).
package G;

public interface o_2<T> {
}
