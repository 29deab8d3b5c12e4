// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CardDefaults.
package androidx.compose.material3;

import androidx.compose.runtime.Composer;

public final class CardDefaults {
    /** CardDefaults.cardColors(containerColor). */
    public static CardColors cardColors(long containerColor, Composer composer) {
        return new CardColors();
    }
}
