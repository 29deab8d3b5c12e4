// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: RememberManager (type only).
package N;

public interface t_2 {
}
