/*
 * Forwards each edit of a pairing form field to the bound PairingViewModel, so a field's change
 * callback can be handed over as a plain Function1 that returns Unit.
 */
package app.pairing.code;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The pairing form's one-argument references, chosen by label: 1 onCodeChange, 2 onApiUrlChange.
 */
public final class PairingFieldReference extends FunctionReferenceImpl implements Function1 {
    public final int label;

    public PairingFieldReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int label) {
        super(arity, receiver, owner, name, signature, flags);
        this.label = label;
    }

    @Override
    public final Object invoke(Object text) {
        PairingViewModel viewModel = (PairingViewModel) this.receiver;
        // Only label 1 reaches onCodeChange; every other label falls to onApiUrlChange, and text
        // that is not a String throws on the cast.
        if (this.label == 1) {
            viewModel.onCodeChange((String) text);
        } else {
            viewModel.onApiUrlChange((String) text);
        }
        return Unit.INSTANCE;
    }
}
