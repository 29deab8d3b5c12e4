package app.diagnostics;

import androidx.compose.material3.IconKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

/**
 * The tracking screen's app-bar action icon, which opens diagnostics.
 */
public final class AppBarComposables {
    public static final Function2<Object, Object, Unit> diagnosticsIcon = (composer, changed) -> {
        IconKt.Icon("Diagnostics", (Composer) composer);
        return Unit.INSTANCE;
    };
}
