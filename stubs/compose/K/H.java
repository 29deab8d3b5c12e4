// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: LocalColorScheme.
package K;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class H {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new F_2());
}
