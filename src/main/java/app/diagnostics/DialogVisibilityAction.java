package app.diagnostics;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shows (kind 1) or hides (any other kind: Cancel, dismissing) the stop dialog.
 */
public final class DialogVisibilityAction implements Function0 {
    public final MutableState state;
    public final int kind;

    public DialogVisibilityAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(this.kind == 1 ? Boolean.TRUE : Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
