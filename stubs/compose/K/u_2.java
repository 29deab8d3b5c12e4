// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ButtonDefaults.
package K;

import androidx.compose.foundation.layout.PaddingValues;

public final class u_2 {
    public static final PaddingValues a = new PaddingValues();

    public static t_2 a(F_2 colorScheme) {
        return new t_2(0L, 0L, 0L, 0L);
    }
}
