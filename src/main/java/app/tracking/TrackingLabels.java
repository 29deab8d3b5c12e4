/*
 * Holds two button contents built by Texts.rowText; each one draws its fixed label when Compose
 * invokes it.
 */
package app.tracking;

import common.Texts;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button contents of the tracking screen.
 */
public final class TrackingLabels {
    public static final Function3<Object, Object, Object, Unit> syncNowLabel = Texts.rowText("Sync now");
    public static final Function3<Object, Object, Object, Unit> restartServiceLabel = Texts.rowText("Restart tracking");
}
