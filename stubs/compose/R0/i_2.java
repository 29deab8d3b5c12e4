// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: TextAlign.
package R0;

public final class i_2 {
    public i_2(int value) {
    }
}
