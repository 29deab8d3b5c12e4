package components;

import app.diagnostics.CardOrAppBarContent;

import common.Texts;

/**
 * The diagnostics screen's Section.
 */
public final class DiagnosticsSection {
    /** A title over a full-width card whose body (a padded column) runs content. */
    public static void Section(String title, V.a_2 content, N.p_2 composer, int changed) {
        Texts.text(title, composer);
        z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(Z.l_2.a, 8));
        K.y0_2.c(androidx.compose.foundation.layout.b_2.a, null, null, null, V.f_2.b(0, new CardOrAppBarContent(content, 0), composer), composer, 196614, 30);
    }
}
