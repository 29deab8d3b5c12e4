package common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import androidx.compose.runtime.Composer;

/**
 * Rows of the tracking screen's status card.
 */
public final class StatusRows {
    public static void StatusRow(String label, String value, Composer composer, int changed) {
        Texts.labelledRow(label, value, composer);
    }

    /** Local date and time, e.g. "01/03 14:05:09"; 0 (never happened) shows as an em dash. */
    public static String formatTime(long millis) {
        return millis == 0L ? "\u2014" : new SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault()).format(new Date(millis));
    }
}
