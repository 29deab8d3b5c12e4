/*
 * Draws one diagnostics section: the title, an 8 dp spacer, then a full-width card whose body runs
 * the given content.
 */
package components;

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
 * The diagnostics screen's Section.
 */
public final class DiagnosticsSection {
    /** A title over a full-width card whose body (a padded column) runs content. */
    public static void Section(String title, ComposableLambdaImpl content, Composer composer, int changed) {
        Texts.text(title, composer);
        SpacerKt.Spacer(composer, SizeKt.height(Modifier.Companion, 8));
        // The content is wrapped in a remembered composable lambda, so the card slot keeps the
        // same instance across recompositions.
        CardKt.Card(SizeKt.FillWholeMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(0, new CardOrAppBarContent(content, 0), composer), composer, 196614, 30);
    }
}
