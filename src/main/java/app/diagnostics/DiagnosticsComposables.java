/*
 * Holds five Function3 values, each built once when the class loads by passing a fixed label
 * string to Texts.rowText. Because the fields are static and final, every screen that reads one
 * reuses that same instance.
 */
package app.diagnostics;

import common.Texts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button contents of the diagnostics screen and its stop dialog.
 */
public final class DiagnosticsComposables {
    /**
     * Each field is created from its own string only, and they share no state with one another.
     */
    public static final Function3<Object, Object, Object, Unit> forceSyncLabel = Texts.rowText("Force sync");
    public static final Function3<Object, Object, Object, Unit> restartServiceLabel = Texts.rowText("Restart service");
    public static final Function3<Object, Object, Object, Unit> stopTrackingLabel = Texts.rowText("Stop tracking");
    public static final Function3<Object, Object, Object, Unit> cancelLabel = Texts.rowText("Cancel");
    public static final Function3<Object, Object, Object, Unit> confirmStopLabel = Texts.rowText("Stop and unpair");
}
