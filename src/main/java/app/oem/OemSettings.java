package app.oem;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;


/**
 * Opens the phone maker's battery or auto-start settings, where the maker has such a page.
 */
public final class OemSettings {
    public static void open(Context context) {
        OemGuidance guidance = OemGuidanceKt.currentOemGuidance();
        if (guidance == null) {
            return;
        }
        try {
            context.startActivity(new Intent(guidance.getIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // This build of the maker's system has no such page: nothing to open.
        }
    }
}
