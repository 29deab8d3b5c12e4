package b2;

import app.diagnostics.CardOrAppBarContent;

import common.Texts;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.material3.CardKt;

/**
 * The diagnostics screen's Section (f), and Compose's throwIllegalStateException (G), which R8
 * put in the same class.
 */
public final class e_2 {
    /** A title over a full-width card whose body (a padded column) runs content. */
    public static void f(String title, ComposableLambdaImpl content, Composer composer, int changed) {
        Texts.text(title, composer);
        SpacerKt.Spacer(composer, SizeKt.height(Modifier.Companion, 8));
        CardKt.Card(SizeKt.FillWholeMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(0, new CardOrAppBarContent(content, 0), composer), composer, 196614, 30);
    }

    public static void G(String message) {
        throw new IllegalStateException(message);
    }
}
