// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: LocalTypography.
package K;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class W0_2 {
    public static final ProvidableCompositionLocal a = new ProvidableCompositionLocal(new V0_2());
}
