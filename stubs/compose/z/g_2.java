// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Arrangement.spacedBy.
package z;

public final class g_2 {
    public g_2(float space) {
    }
}
