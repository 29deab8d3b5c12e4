// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Spacer.
package z;

import androidx.compose.runtime.Composer;

public final class c_2 {
    public static void a(Composer composer, Z.o_2 modifier) {
    }
}
