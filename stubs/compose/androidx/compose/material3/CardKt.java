// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Card.
package androidx.compose.material3;

import standin.Node;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

public final class CardKt {
    /** Card: its content runs in a ColumnScope. */
    public static void Card(Modifier modifier, Object shape, CardColors colors, Object elevation, ComposableLambdaImpl content, Composer composer, int changed, int mask) {
        composer.open(new Node("card"));
        content.invoke(ColumnScopeInstance.INSTANCE, composer, 0);
        composer.close();
    }
}
