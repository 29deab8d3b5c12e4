// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: KeyboardOptions.
package androidx.compose.foundation.text;

public final class KeyboardOptions {
    public KeyboardOptions(int mask) {
    }
}
