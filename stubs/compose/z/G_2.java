// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: PaddingValues.
package z;

public final class G_2 {
}
