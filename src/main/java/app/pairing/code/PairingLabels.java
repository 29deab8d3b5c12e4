package app.pairing.code;

import common.Texts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Labels of the pairing form's fields; apiUrlPlaceholder is the server field's supporting text.
 */
public final class PairingLabels {
    public static final Function2<Object, Object, Unit> codeLabel = Texts.slotText("Pairing code");
    public static final Function2<Object, Object, Unit> apiUrlLabel = Texts.slotText("Server address");
    public static final Function2<Object, Object, Unit> apiUrlPlaceholder = Texts.slotText("As given by your fleet administrator, e.g. https://fleet.example.com");
}
