package components;

import common.Texts;

/**
 * Rows of the diagnostics sections.
 */
public final class DiagnosticsRows {
    public static void PermissionRow(String label, boolean ok, N.p_2 composer, int changed) {
        Texts.labelledRow(label, ok ? "\u2713 Yes" : "\u2717 No", composer);
    }

    public static void InfoRow(String label, String value, N.p_2 composer, int changed) {
        Texts.labelledRow(label, value, composer);
    }
}
