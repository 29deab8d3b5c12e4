// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Composer.materialize.
package Z;

import androidx.compose.runtime.Composer;

public final class a_2 {
    public static o_2 c(Composer composer, o_2 modifier) {
        return modifier;
    }
}
