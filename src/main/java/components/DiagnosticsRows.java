/*
 * Two rows drawn through Texts.labelledRow: PermissionRow turns ok into a tick Yes or a cross No,
 * and InfoRow shows the value as given.
 */
package components;

import common.Texts;
import androidx.compose.runtime.Composer;

/**
 * Rows of the diagnostics sections.
 */
public final class DiagnosticsRows {
    public static void PermissionRow(String label, boolean ok, Composer composer, int changed) {
        Texts.labelledRow(label, ok ? "\u2713 Yes" : "\u2717 No", composer);
    }

    public static void InfoRow(String label, String value, Composer composer, int changed) {
        Texts.labelledRow(label, value, composer);
    }
}
