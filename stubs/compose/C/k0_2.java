// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: KeyboardOptions.
package C;

public final class k0_2 {
    public k0_2(int mask) {
    }
}
