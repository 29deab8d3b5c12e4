/*
 * Fills one of three dialog slots, chosen by kind: 0 is a cancel TextButton, 1 is the stop-warning
 * text naming the plate, and any other value is a Text showing the title from a TrackingState.
 */
package app.diagnostics;

import androidx.compose.material3.TextKt;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.MutableState;

import app.tracking.TrackingState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DialogSlotContent implements Function2 {
    public final int kind;
    /**
     * Its value must be a DiagnosticsState for kind 1 and a TrackingState for the default branch,
     * or the cast in invoke fails; kind 0 only passes the state on.
     */
    public final MutableState state;

    public DialogSlotContent(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceGroup(621172555);
                    // Remembered with no keys, so the DialogVisibilityAction of kind 2 is created
                    // on first composition and kept for later recompositions.
                    Object dismissAction = composer.rememberedValue();
                    if (dismissAction == Composer.Companion.Empty) {
                        dismissAction = new DialogVisibilityAction(this.state, 2);
                        composer.updateRememberedValue(dismissAction);
                    }
                    Function0 onDismiss = (Function0) dismissAction;
                    composer.end(false);
                    ButtonKt.TextButton(onDismiss, null, false, null, null, null, DiagnosticsComposables.cancelLabel, composer, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String plateNumber = ((DiagnosticsState) this.state.getValue()).plateNumber;
                    // Without a plate number, the sentence reads "linked to the vehicle."
                    if (plateNumber == null) {
                        plateNumber = "the vehicle";
                    }
                    // The text is rebuilt from state on each run, so a plate that arrives later
                    // appears once this slot recomposes.
                    TextKt.Text("Tracking will stop and this phone will no longer be linked to " + plateNumber + ". Positions already recorded but not yet uploaded are kept.", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String title = ((TrackingState) this.state.getValue()).title;
                    // A null title falls back to a fixed app name.
                    if (title == null) {
                        title = "TormeMex";
                    }
                    TextKt.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
