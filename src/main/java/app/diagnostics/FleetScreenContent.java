/*
 * Renders the content of three Compose screens from one Function3, whose invoke receives a scope
 * or padding, the Composer and a boxed change bitmask. The screen field picks the branch. Each
 * branch reads the shared uiState and emits a column layout node by hand through the Composer. It
 * also caches bound view-model callbacks in the slot table, so buttons and text fields get the
 * same references from pass to pass. Card bodies and button labels go to DiagnosticsContent
 * lambdas built over the same state with a numeric selector. Each startReplaceGroup or
 * startReusableNode must be met by its matching end call in the same order, or the Composer's slot
 * table falls out of step.
 */
package app.diagnostics;

import app.pairing.code.PairingFieldReference;
import androidx.compose.foundation.text.KeyboardOptions;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.OutlinedTextFieldKt;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import app.pairing.BoundFunctionReference;

import app.pairing.code.PairingLabels;
import app.pairing.code.PairingState;
import app.pairing.code.PairingViewModel;

import app.theme.TrackingColors;

import app.tracking.TrackingLabels;
import app.tracking.TrackingState;
import app.tracking.ui.TrackingViewModel;

import androidx.compose.foundation.layout.FillElement;
import androidx.lifecycle.ViewModel;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.foundation.layout.PaddingValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * One class serves three screens, and screen picks the branch in invoke: 0 is the battery-manager card,
 * 1 is the pairing form, and any other value is the tracking status. viewModel and uiState are
 * cast per branch, so both must match the chosen screen or a ClassCastException follows.
 */
public final class FleetScreenContent implements Function3 {
    /**
     * Set once at construction and read only by the switch in invoke, so a given instance renders
     * the same screen on every pass.
     */
    public final int screen;
    /**
     * Held as the base ViewModel type and cast inside the branch that needs it:
     * DiagnosticsViewModel for 0, PairingViewModel for 1 and TrackingViewModel otherwise. The cast
     * model is also what the changedInstance checks compare, so a new instance makes each cached
     * callback be rebuilt.
     */
    public final ViewModel viewModel;
    /**
     * Read through getValue at each use rather than once per pass, and cast to DiagnosticsState,
     * PairingState or TrackingState by branch. The same MutableState object is passed to every
     * DiagnosticsContent lambda created here.
     */
    public final MutableState uiState;

    /**
     * Stores the values without checks; the parameter order differs from the field order, with
     * screen passed last.
     */
    public FleetScreenContent(ViewModel viewModel, MutableState uiState, int screen) {
        this.screen = screen;
        this.viewModel = viewModel;
        this.uiState = uiState;
    }

    /**
     * Compose calls this on each composition pass. The first argument is a ColumnScope for the
     * card body and PaddingValues for the two full screens. The third argument is the change
     * bitmask, unwrapped with Number.intValue. Each branch returns Unit whether it skipped or
     * emitted content.
     */
    @Override
    public final Object invoke(Object scopeOrPaddingArg, Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        // Marker that rememberedValue returns for a slot that has never been written. Comparing a
        // slot against it tells the first pass from later ones.
        Object empty = Composer.Companion.Empty;
        ViewModel model = viewModel;
        MutableState state = uiState;
        // Plain modifier chain used as the start of every spacer height and text modifier below.
        Modifier.Companion base = Modifier.Companion;
        switch (screen) {
            case 0:
                {
                    // The cast runs before the null check, so a wrong argument type fails here and
                    // not at checkNotNullParameter.
                    ColumnScope cardScope = (ColumnScope) scopeOrPaddingArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Masking with 0x11 gives exactly 16 when bit 4 is set and bit 0 is clear.
                    // Together with composer.getSkipping() that takes the short path, which only calls skipToGroupEnd().
                    // Any other combination emits the card again.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Puts 16 dp of padding on every side of the card's contents.
                        Modifier paddedModifier = PaddingKt.padding(base, 16);
                        // Aligns children to the start edge. The 0 is the change-flags argument
                        // passed to the policy factory.
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.Start, composer, 0);
                        // Captured before the node exists. It is written to the node below only
                        // when inserting, or when it differs from the remembered value.
                        int compositeKey = composer.compositeKeyHash;
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        // materialize resolves any composed modifiers in the chain against this
                        // composer before the result is set on the node.
                        Modifier materialized = ComposedModifierKt.materialize(composer, paddedModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.Constructor;
                        // The node sequence is startReusableNode, then createNode or useNode, then
                        // the Updater.set calls and the composite-key write. It is closed by the end(true) at the end of the
                        // branch, and this order has to stay intact.
                        composer.startReusableNode();
                        // inserting is true on the first composition of this group, so a new
                        // layout node is built from the Constructor factory. On later passes the
                        // existing node is reused and only the setters below update it.
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                        Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
                        // Skips the write when the remembered hash equals the current one, so an
                        // unchanged key causes no node update.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // Java string concatenation turns a null knownOemKiller into the literal
                        // text null before the suffix.
                        String title = ((DiagnosticsState) state.getValue()).knownOemKiller + " battery manager";
                        ProvidableCompositionLocal typography = TypographyKt.LocalTypography;
                        // Typography is consumed from its composition local at the point of use,
                        // so a theme change recomposes this text with the new style.
                        TextKt.Text(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).titleSmall, composer, 0, 65534);
                        SpacerKt.Spacer(composer, SizeKt.height(base, 4));
                        TextStyle bodyStyle = ((Typography) composer.consume(typography)).bodySmall;
                        // Body text is tinted with the scheme's onSurfaceVariant colour, read from
                        // LocalColorScheme in the same pass.
                        TextKt.Text("This phone can close the app even when Android permits it to run. If the vehicle keeps disappearing, check these settings.",
                                null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 65530);
                        SpacerKt.Spacer(composer, SizeKt.height(base, 8));
                        // This startReplaceGroup is closed by the end(false) after the callback cache.
                        // Each startReplaceGroup in this method is paired with exactly one end(false).
                        composer.startReplaceGroup(410432681);
                        DiagnosticsViewModel diagnosticsViewModel = (DiagnosticsViewModel) model;
                        // changedInstance compares the model with the instance recorded for this
                        // call, so passing a different view model forces a new callback.
                        boolean modelChanged = composer.changedInstance(diagnosticsViewModel);
                        Object onOpenSettings = composer.rememberedValue();
                        // The callback is built once and stored with updateRememberedValue. It is rebuilt only when
                        // the changedInstance check on the model is true or the slot still holds the empty
                        // marker, so the button gets the same reference across passes.
                        if (modelChanged || onOpenSettings == empty) {
                            // Bound to the captured model, so invoking it later calls
                            // openOemSettings on that same instance.
                            BoundFunctionReference reference = new BoundFunctionReference(0, diagnosticsViewModel, DiagnosticsViewModel.class, "openOemSettings", "openOemSettings()V", 0, 4);
                            composer.updateRememberedValue(reference);
                            onOpenSettings = reference;
                        }
                        // Stored as Object in the slot, so it is cast back and then passed to the
                        // button as a Function0.
                        FunctionReferenceImpl openSettingsReference = (FunctionReferenceImpl) onOpenSettings;
                        composer.end(false);
                        // The label is a remembered composable lambda under a fixed key that
                        // renders DiagnosticsContent with selector 1 over the shared state.
                        ButtonKt.TextButton((Function0) openSettingsReference, null, false, null, null, null, ComposableLambdaKt.rememberComposableLambda(25030494, new DiagnosticsContent(state, 1), composer), composer,
                                805306368, 510);
                        // Closes the column node opened by startReusableNode in this branch.
                        composer.end(true);
                    }
                    return unit;
                }
            case 1:
                {
                    // In this branch the first argument is the scaffold padding, not a column
                    // scope.
                    PaddingValues padding = (PaddingValues) scopeOrPaddingArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // When the bits in 6 are unset, the flags are first extended with 4 or 2 from
                    // composer.changed(padding). For example, changed 16 with that call false gives
                    // 18, and 18 & 0x13 is 18. That takes the short path if composer.getSkipping()
                    // also holds.
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The modifier fills the screen, applies the scaffold padding and then
                        // makes the column scroll vertically. Because padding comes before
                        // verticalScroll, the insets stay outside the scrolling area. The scroll
                        // state is remembered, so the position survives recomposition.
                        Modifier scrollModifier = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.FillWholeMaxSize,
                                padding), ScrollKt.rememberScrollState(composer));
                        // 24 is reused later as the gap before the submit button.
                        float screenPadding = 24;
                        Modifier contentModifier = PaddingKt.padding(scrollModifier, screenPadding);
                        // Centres every child horizontally; 48 is the change-flags argument for
                        // the policy factory.
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.CenterHorizontally, composer, 48);
                        int compositeKey = composer.compositeKeyHash;
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, contentModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
                        Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                        Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
                        // A 48 dp top gap pushes the heading down from the scroll area's top edge.
                        SpacerKt.Spacer(composer, SizeKt.height(base, 48));
                        ProvidableCompositionLocal typography = TypographyKt.LocalTypography;
                        TextStyle headlineStyle = ((Typography) composer.consume(typography)).headlineMedium;
                        TextKt.Text("Pair this phone", null, 0L, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, headlineStyle, composer, 6,
                                65022);
                        SpacerKt.Spacer(composer, SizeKt.height(base, 8));
                        TextStyle bodyStyle = ((Typography) composer.consume(typography)).bodyMedium;
                        ProvidableCompositionLocal colorScheme = ColorSchemeKt.LocalColorScheme;
                        TextKt.Text("Enter the 6-digit code from your fleet administrator. It links this phone to one vehicle.",
                                null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 6,
                                65018);
                        float sectionGap = 32;
                        SpacerKt.Spacer(composer, SizeKt.height(base, sectionGap));
                        // Read once for the field's displayed value. The submit check further down
                        // reads code again from state.
                        String code = ((PairingState) state.getValue()).code;
                        // The same cached-callback pattern is used here. It is keyed on the
                        // pairing model and closed by the following end(false).
                        composer.startReplaceGroup(-392838144);
                        PairingViewModel pairingViewModel = (PairingViewModel) model;
                        boolean modelChanged = composer.changedInstance(pairingViewModel);
                        Object onCodeChange = composer.rememberedValue();
                        if (modelChanged || onCodeChange == empty) {
                            // A one-argument bound reference, so the text field can hand each
                            // edited string straight to onCodeChange on the captured model.
                            onCodeChange = new PairingFieldReference(1, pairingViewModel, PairingViewModel.class, "onCodeChange", "onCodeChange(Ljava/lang/String;)V", 0,
                                    1);
                            composer.updateRememberedValue(onCodeChange);
                        }
                        FunctionReferenceImpl codeReference = (FunctionReferenceImpl) onCodeChange;
                        composer.end(false);
                        // Both input fields are disabled while a submission is in progress, so
                        // neither value can change mid-request.
                        boolean codeEnabled = !((PairingState) state.getValue()).submitting;
                        // Any non-null error puts the code field in its error look. The message
                        // itself appears in the card further down.
                        boolean codeError = ((PairingState) state.getValue()).error != null;
                        KeyboardOptions keyboardOptions = new KeyboardOptions(123);
                        // headlineSmall is copied with FontFamily.Monospace, so each digit of the
                        // code takes the same width. The 8 sp value is set in the same copy.
                        TextStyle codeStyle = TextStyle.copy$default(((Typography) composer.consume(typography)).headlineSmall, 0L, 0L, null, FontFamily.Monospace, TextUnitKt.getSp(8), 0L, null, 16744287);
                        // One shared full-width modifier sizes both fields, the error card and the
                        // submit button.
                        FillElement fillWidth = SizeKt.FillWholeMaxWidth;
                        // The label comes from PairingLabels. No placeholder is given here, unlike
                        // the URL field.
                        OutlinedTextFieldKt.OutlinedTextField(code, (Function1) codeReference, fillWidth, codeEnabled, codeStyle, PairingLabels.codeLabel, null, codeError, null, keyboardOptions, null, true, 0, 0, null,
                                null, composer, 1573248, 12779520, 8216464);
                        float fieldGap = 16;
                        SpacerKt.Spacer(composer, SizeKt.height(base, fieldGap));
                        String apiUrl = ((PairingState) state.getValue()).apiUrl;
                        // Its own group and slot keep this callback apart from the code field's
                        // callback, even though both are keyed on the same model.
                        composer.startReplaceGroup(-392806750);
                        boolean modelChangedForUrl = composer.changedInstance(pairingViewModel);
                        Object onApiUrlChange = composer.rememberedValue();
                        if (modelChangedForUrl || onApiUrlChange == empty) {
                            onApiUrlChange = new PairingFieldReference(1, pairingViewModel, PairingViewModel.class, "onApiUrlChange", "onApiUrlChange(Ljava/lang/String;)V",
                                    0, 2);
                            composer.updateRememberedValue(onApiUrlChange);
                        }
                        FunctionReferenceImpl apiUrlReference = (FunctionReferenceImpl) onApiUrlChange;
                        composer.end(false);
                        boolean apiUrlEnabled = !((PairingState) state.getValue()).submitting;
                        // The URL field takes both label and placeholder from PairingLabels and is
                        // passed false for its error flag, so only the code field shows the error
                        // look.
                        OutlinedTextFieldKt.OutlinedTextField(apiUrl, (Function1) apiUrlReference, fillWidth, apiUrlEnabled, null, PairingLabels.apiUrlLabel, PairingLabels.apiUrlPlaceholder, false, null, null, null, true, 0, 0,
                                null, null, composer, 1573248, 12583296, 8253360);
                        // The group wraps a conditional, so showing or hiding the error card
                        // changes only this group's contents. The slots read after it stay
                        // aligned.
                        composer.startReplaceGroup(-392795016);
                        if (((PairingState) state.getValue()).error != null) {
                            SpacerKt.Spacer(composer, SizeKt.height(base, fieldGap));
                            // The card uses the scheme's errorContainer colour and fills the
                            // width. Its body is DiagnosticsContent with selector 5 over the
                            // shared state.
                            CardKt.Card(fillWidth, null, CardDefaults.cardColors(((ColorScheme) composer.consume(colorScheme)).errorContainer, composer), null,
                                    ComposableLambdaKt.rememberComposableLambda(-737527949, new DiagnosticsContent(state, 5), composer), composer, 196614, 26);
                        }
                        composer.end(false);
                        // Uses the 24 dp value as the gap above the submit button.
                        SpacerKt.Spacer(composer, SizeKt.height(base, screenPadding));
                        composer.startReplaceGroup(-392771750);
                        boolean modelChangedForSubmit = composer.changedInstance(pairingViewModel);
                        Object onSubmit = composer.rememberedValue();
                        if (modelChangedForSubmit || onSubmit == empty) {
                            // Bound to submit on the captured model and cached under its own
                            // group, like the other callbacks.
                            onSubmit = new BoundFunctionReference(0, pairingViewModel, PairingViewModel.class, "submit", "submit()V", 0, 7);
                            composer.updateRememberedValue(onSubmit);
                        }
                        FunctionReferenceImpl submitReference = (FunctionReferenceImpl) onSubmit;
                        composer.end(false);
                        // The code must be complete and no request may be in flight
                        boolean submitEnabled = ((PairingState) state.getValue()).code.length() == 6 && !((PairingState) state.getValue()).submitting;
                        // Full-width button fixed at 52 dp high.
                        Modifier buttonModifier = SizeKt.height(fillWidth, 52);
                        ButtonKt.Button((Function0) submitReference, buttonModifier, submitEnabled, null, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1151602326, new DiagnosticsContent(state, 6), composer), composer, 805306416, 504);
                        SpacerKt.Spacer(composer, SizeKt.height(base, sectionGap));
                        TextStyle noteStyle = ((Typography) composer.consume(typography)).bodySmall;
                        // Closing note in the smaller body style, coloured onSurfaceVariant like
                        // the intro text.
                        TextKt.Text("Codes expire 15 minutes after they are issued and can be used once.", null,
                                ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, 0L, new TextAlign(3), 0L, 0, false, 0, 0, noteStyle, composer, 6, 65018);
                        // Closes the column node opened for the pairing form.
                        composer.end(true);
                    }
                    return unit;
                }
            default:
                {
                    // Reached for any screen value other than 0 or 1, negative values included.
                    PaddingValues padding = (PaddingValues) scopeOrPaddingArg;
                    Composer composer = (Composer) composerArg;
                    int changed = ((Number) changedArg).intValue();
                    Intrinsics.checkNotNullParameter(padding, "padding");
                    // This is the same flag test as the pairing branch: 18 after masking with
                    // 0x13, plus composer.getSkipping(), skips to skipToGroupEnd().
                    if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Same outer layout as the pairing form: fill, scaffold padding,
                        // remembered vertical scroll, then 24 dp of inner padding.
                        Modifier scrollModifier = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.FillWholeMaxSize,
                                padding), ScrollKt.rememberScrollState(composer));
                        float screenPadding = 24;
                        Modifier contentModifier = PaddingKt.padding(scrollModifier, screenPadding);
                        ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.CenterHorizontally, composer, 48);
                        int compositeKey = composer.compositeKeyHash;
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = ComposedModifierKt.materialize(composer, contentModifier);
                        Function0 nodeFactory = ComposeUiNode.Companion.Constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        // The setter functions are kept in locals because the inner halo box below
                        // reuses them for its own node.
                        Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
                        Updater.set(composer, setMeasurePolicy, columnPolicy);
                        Function2 setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
                        Updater.set(composer, setLocals, locals);
                        Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                            Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
                        }
                        Function2 setModifier = ComposeUiNode.Companion.SetModifier;
                        Updater.set(composer, setModifier, materialized);
                        // The status ordinal picks a colour, a title and a description. Ordinals 0
                        // to 3 are handled and any other value throws
                        // NoWhenBranchMatchedException.
                        int ordinal = ((TrackingState) state.getValue()).status.ordinal();
                        kotlin.Triple statusLine;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new kotlin.NoWhenBranchMatchedException();
                                    }
                                    // Ordinal 3 uses the critical colour.
                                    Color color = new Color(TrackingColors.critical);
                                    statusLine = new kotlin.Triple(color, "Not tracking", "Your vehicle is not being reported");
                                } else {
                                    // Ordinal 2 uses the warning colour with a fixed description.
                                    Color color = new Color(TrackingColors.warning);
                                    statusLine = new kotlin.Triple(color, "Needs attention",
                                            "Tracking is running but something needs fixing");
                                }
                            } else {
                                Color color = new Color(TrackingColors.warning);
                                // Ordinal 1 builds its text from the pending count. For example, a
                                // pendingCount of 12 gives 12 positions are waiting to upload.
                                String pendingText = ((TrackingState) state.getValue()).pendingCount + " positions are waiting to upload";
                                statusLine = new kotlin.Triple(color, "Catching up", pendingText);
                            }
                        } else {
                            // Ordinal 0 uses the healthy colour.
                            Color color = new Color(TrackingColors.healthy);
                            statusLine = new kotlin.Triple(color, "Tracking", "Your vehicle is reporting normally");
                        }
                        // Its first, second and third hold the colour, title and description in the order
                        // passed to the constructor.
                        long statusColor = ((Color) statusLine.getFirst()).value;
                        String title = (String) statusLine.getSecond();
                        String description = (String) statusLine.getThird();
                        SpacerKt.Spacer(composer, SizeKt.height(base, screenPadding));
                        // The halo is a 120 dp square clipped to CircleShape before the background
                        // is drawn, so the fill is cut to the circle.
                        Modifier haloSize = SizeKt.size(base, 120);
                        RoundedCornerShape circle = RoundedCornerShapeKt.CircleShape;
                        Modifier haloClip = ClipKt.clip(haloSize, circle);
                        // The status colour at 0.12 alpha, so the halo is a faint tint of the
                        // dot's colour.
                        long haloColor = Color.copy(0.12F, statusColor);
                        Shape rectangle = RectangleShapeKt.RectangleShape;
                        Modifier haloModifier = BackgroundKt.background(haloClip, haloColor, rectangle);
                        // The inner box repeats the node sequence with its own key, locals and
                        // modifier. Its own end(true) after the dot closes it before the title
                        // spacer.
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.Center, false);
                        int boxCompositeKey = composer.compositeKeyHash;
                        CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        Modifier boxMaterialized = ComposedModifierKt.materialize(composer, haloModifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            // Reuses the node factory captured for the outer column.
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        Updater.set(composer, setMeasurePolicy, boxPolicy);
                        Updater.set(composer, setLocals, boxLocals);
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxCompositeKey)) {
                            Updater.set(boxCompositeKey, composer, boxCompositeKey, setCompositeKey);
                        }
                        Updater.set(composer, setModifier, boxMaterialized);
                        // The 56 dp dot uses the full status colour and sits centred in the 120 dp
                        // halo, which leaves a 32 dp tinted ring on each side, since (120 - 56) /
                        // 2 = 32.
                        BoxKt.Box(BackgroundKt.background(ClipKt.clip(SizeKt.size(base,
                                56), circle), statusColor, rectangle), composer, 0);
                        // Closes the halo box node, so the text below is added to the outer
                        // column.
                        composer.end(true);
                        SpacerKt.Spacer(composer, SizeKt.height(base, 20));
                        ProvidableCompositionLocal typography = TypographyKt.LocalTypography;
                        TextStyle headlineStyle = ((Typography) composer.consume(typography)).headlineMedium;
                        // The title is the second value of the triple, drawn in headlineMedium
                        // with a SemiBold weight.
                        TextKt.Text(title, null, 0L, 0L, FontWeight.SemiBold, 0L, null, 0L, 0, false, 0, 0, headlineStyle, composer, 196608, 65502);
                        SpacerKt.Spacer(composer, SizeKt.height(base, 6));
                        TextStyle bodyStyle = ((Typography) composer.consume(typography)).bodyMedium;
                        ProvidableCompositionLocal colorScheme = ColorSchemeKt.LocalColorScheme;
                        // The description is the third value of the triple, in bodyMedium and
                        // tinted onSurfaceVariant.
                        TextKt.Text(description, null, ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 65530);
                        // The issues card and its spacer sit inside this startReplaceGroup and end(false) pair, so
                        // both branches close the same way.
                        composer.startReplaceGroup(-846821782);
                        // An empty issues list skips both the card and its spacer. Otherwise a
                        // full-width card in errorContainer colours shows DiagnosticsContent with
                        // selector 7.
                        if (!((TrackingState) state.getValue()).issues.isEmpty()) {
                            SpacerKt.Spacer(composer, SizeKt.height(base, screenPadding));
                            CardColors issueColors = CardDefaults.cardColors(((ColorScheme) composer.consume(colorScheme)).errorContainer, composer);
                            CardKt.Card(SizeKt.FillWholeMaxWidth, null, issueColors, null,
                                    ComposableLambdaKt.rememberComposableLambda(435156027, new DiagnosticsContent(state, 7), composer), composer, 196614, 26);
                        }
                        composer.end(false);
                        SpacerKt.Spacer(composer, SizeKt.height(base, 28));
                        FillElement fillWidth = SizeKt.FillWholeMaxWidth;
                        // This card is emitted on every pass with default colours. Its body is
                        // DiagnosticsContent with selector 8 over the shared state.
                        CardKt.Card(fillWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(780284768, new DiagnosticsContent(state, 8), composer), composer, 196614, 30);
                        SpacerKt.Spacer(composer, SizeKt.height(base, screenPadding));
                        composer.startReplaceGroup(-846762969);
                        TrackingViewModel trackingViewModel = (TrackingViewModel) model;
                        boolean modelChanged = composer.changedInstance(trackingViewModel);
                        Object onSyncNow = composer.rememberedValue();
                        if (modelChanged || onSyncNow == empty) {
                            // Bound to syncNow on the captured tracking model and cached until the
                            // model instance changes.
                            onSyncNow = new BoundFunctionReference(0, trackingViewModel, TrackingViewModel.class, "syncNow", "syncNow()V", 0, 9);
                            composer.updateRememberedValue(onSyncNow);
                        }
                        FunctionReferenceImpl syncNowReference = (FunctionReferenceImpl) onSyncNow;
                        composer.end(false);
                        Function0 syncNowAction = (Function0) syncNowReference;
                        // Shared 52 dp height for the sync and restart buttons.
                        float buttonHeight = 52;
                        ButtonKt.Button(syncNowAction, SizeKt.height(fillWidth, buttonHeight), false, null, null, null, null,
                                null, TrackingLabels.syncNowLabel, composer, 805306416, 508);
                        // Wraps the conditional restart button, so the slots after it keep their
                        // positions whether or not the service is running.
                        composer.startReplaceGroup(-846756080);
                        // The restart button and its 12 dp spacer appear only while serviceRunning
                        // is false.
                        if (!((TrackingState) state.getValue()).serviceRunning) {
                            SpacerKt.Spacer(composer, SizeKt.height(base, 12));
                            // This nested startReplaceGroup is closed by the end(false) right after the restart
                            // callback cache. The outer startReplaceGroup is closed after the block.
                            composer.startReplaceGroup(-846752018);
                            boolean modelChangedForRestart = composer.changedInstance(trackingViewModel);
                            Object onRestart = composer.rememberedValue();
                            if (modelChangedForRestart || onRestart == empty) {
                                // Bound to restartService on the same tracking model as the sync
                                // callback.
                                onRestart = new BoundFunctionReference(0, trackingViewModel, TrackingViewModel.class, "restartService", "restartService()V", 0, 10);
                                composer.updateRememberedValue(onRestart);
                            }
                            FunctionReferenceImpl restartReference = (FunctionReferenceImpl) onRestart;
                            composer.end(false);
                            ButtonKt.OutlinedButton((Function0) restartReference, SizeKt.height(fillWidth, buttonHeight), false, null, null,
                                    null, null, TrackingLabels.restartServiceLabel, composer, 805306416);
                        }
                        composer.end(false);
                        SpacerKt.Spacer(composer, SizeKt.height(base, screenPadding));
                        TextStyle noteStyle = ((Typography) composer.consume(typography)).bodySmall;
                        // Closing note in bodySmall, coloured onSurfaceVariant like the
                        // description.
                        TextKt.Text("You can close this screen. Tracking continues in the background.", null,
                                ((ColorScheme) composer.consume(colorScheme)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, noteStyle, composer, 6, 65530);
                        // Closes the outer column node opened at the start of this branch.
                        composer.end(true);
                    }
                    return unit;
                }
        }
    }
}
