// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Updater.set; the measure policy names the layout node's kind.
package androidx.compose.runtime;

import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

public final class Updater {
    public static void set(Composer composer, Function2 setter, Object value) {
        if (setter == ComposeUiNode.Companion.SetMeasurePolicy) {
            composer.current().kind = value instanceof RowMeasurePolicy ? "row" : "column";
        }
    }

    /** Updater.set of the composite key hash: remembered, then applied to the node with setter; a no-op here. */
    public static void set(int rememberedKeyHash, Composer composer, int appliedKeyHash, Function2 setter) {
    }
}
