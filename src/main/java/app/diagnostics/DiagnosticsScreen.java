/*
 * Screen body for a scaffold: given the scaffold's inner padding, it emits one scrolling column
 * that shows the diagnostics state in titled sections, an OEM card only when knownOemKiller is
 * set, two action buttons, the recent events and a stop-tracking button. diagnosticsState is read
 * during composition, so each new snapshot recomposes the body. The view model is reached only
 * through remembered function references and lambdas built here. Layout nodes are emitted inline
 * through the Composer, and each start is paired with an end in nesting order.
 */
package app.diagnostics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.CardColors;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import app.pairing.BoundFunctionReference;

import components.DiagnosticsSection;

import kotlin.Unit;

import androidx.compose.foundation.layout.LayoutWeightElement;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.CardDefaults;
import androidx.compose.material3.CardKt;
import androidx.compose.ui.graphics.Color;

public final class DiagnosticsScreen implements Function3 {
    /**
     * Holds a DiagnosticsState; getValue is called while composing, so a new value triggers
     * recomposition of this body.
     */
    public final MutableState diagnosticsState;
    public final DiagnosticsViewModel viewModel;
    /**
     * Handed only to the remembered stop action.
     */
    public final MutableState dialogVisible;

    public DiagnosticsScreen(MutableState diagnosticsState, DiagnosticsViewModel viewModel, MutableState dialogVisible) {
        this.diagnosticsState = diagnosticsState;
        this.viewModel = viewModel;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        PaddingValues padding = (PaddingValues) paddingArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(padding, "padding");
        // If the caller did not report whether padding changed, the composer is asked, and the
        // bits are set to 4 (changed) or 2 (same); the body is skipped only when padding is
        // unchanged and the composer allows skipping.
        if ((((changed & 6) == 0 ? changed | (composer.changed(padding) ? 4 : 2) : changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion modifier = Modifier.Companion;
            // Fills the screen, insets by the scaffold padding, then scrolls vertically with a
            // remembered scroll state; the 16 padding is applied after the scroll modifier, so it
            // sits inside the scrolled content.
            Modifier scrollModifier = ScrollKt.verticalScroll(PaddingKt.padding(SizeKt.FillWholeMaxSize, padding),
                    ScrollKt.rememberScrollState(composer));
            float spacingLarge = 16;
            Modifier contentModifier = PaddingKt.padding(scrollModifier, spacingLarge);
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.Start, composer, 0);
            int compositeKey = composer.compositeKeyHash;
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materialize(composer, contentModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.Constructor;
            // Inline column node: created while inserting and reused otherwise, then given its
            // measure policy, locals and modifier; the Function2 setters are kept so the row node
            // below can reuse them.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
            Updater.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals;
            Updater.set(composer, setLocals, locals);
            Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
            // The composite key is written only when inserting or when it differs from the
            // remembered value.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.SetModifier;
            Updater.set(composer, setModifier, materializedModifier);
            // Each section gets its own remembered-lambda key and a DiagnosticsContent of a
            // distinct kind (0, 2, 3 and 4 across this body), all given the same state.
            DiagnosticsSection.Section("Permissions", ComposableLambdaKt.rememberComposableLambda(-1172378649, new DiagnosticsContent(this.diagnosticsState, 0), composer), composer, 54);
            // A replace group wraps the optional card so that its appearing or vanishing does not
            // disturb the slots of the calls after it.
            composer.startReplaceGroup(1307594723);
            String knownOemKiller = ((DiagnosticsState) this.diagnosticsState.getValue()).knownOemKiller;
            DiagnosticsViewModel diagnosticsViewModel = this.viewModel;
            // The card and the 12 spacer before it appear only when knownOemKiller is non-null;
            // the card uses the scheme's surfaceVariant as its container colour and
            // FleetScreenContent with the view model for its body.
            if (knownOemKiller != null) {
                SpacerKt.Spacer(composer, SizeKt.height(modifier, 12));
                CardColors cardColors = CardDefaults.cardColors(((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).surfaceVariant, composer);
                CardKt.Card(SizeKt.FillWholeMaxWidth, null, cardColors, null,
                        ComposableLambdaKt.rememberComposableLambda(1714539819, new FleetScreenContent(diagnosticsViewModel, this.diagnosticsState, 0), composer), composer, 196614, 26);
            }
            composer.end(false);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, 12));
            DiagnosticsSection.Section("Queue", ComposableLambdaKt.rememberComposableLambda(-840882338, new DiagnosticsContent(this.diagnosticsState, 2), composer), composer, 54);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, 12));
            DiagnosticsSection.Section("Device", ComposableLambdaKt.rememberComposableLambda(85872415, new DiagnosticsContent(this.diagnosticsState, 3), composer), composer, 54);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, spacingLarge));
            float rowSpacing = 12;
            // Row of the two action buttons, spaced 12 apart and top-aligned, with a plain
            // Modifier.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(new Arrangement.SpacedAligned(rowSpacing), Alignment.Companion.Top, composer, 6);
            int rowKey = composer.compositeKeyHash;
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, rowPolicy);
            Updater.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                Updater.set(rowKey, composer, rowKey, setCompositeKey);
            }
            Updater.set(composer, setModifier, rowModifier);
            composer.startReplaceGroup(227553988);
            // The forceSync reference is rebuilt only when the view model instance changes or the
            // slot is empty on first composition, so the button receives the same object across
            // recompositions.
            boolean viewModelChanged = composer.changedInstance(diagnosticsViewModel);
            Object forceSyncRef = composer.rememberedValue();
            Object emptySlot = Composer.Companion.Empty;
            if (viewModelChanged || forceSyncRef == emptySlot) {
                forceSyncRef = new BoundFunctionReference(0, diagnosticsViewModel, DiagnosticsViewModel.class, "forceSync", "forceSync()V", 0, 5);
                composer.updateRememberedValue(forceSyncRef);
            }
            Function0 onForceSync = (Function0) forceSyncRef;
            composer.end(false);
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Weight 1 with fill on both buttons splits the row evenly after the spacing: in a row
            // 360 wide, each button gets (360 - 12) / 2 = 174.
            ButtonKt.Button(onForceSync, new LayoutWeightElement(1.0f, true), false, null, null, null, null, null, DiagnosticsComposables.forceSyncLabel, composer, 805306368, 508);
            composer.startReplaceGroup(227558921);
            // The same remember rule applies here, for restartService.
            boolean viewModelChangedForRestart = composer.changedInstance(diagnosticsViewModel);
            Object restartServiceRef = composer.rememberedValue();
            if (viewModelChangedForRestart || restartServiceRef == emptySlot) {
                restartServiceRef = new BoundFunctionReference(0, diagnosticsViewModel, DiagnosticsViewModel.class, "restartService", "restartService()V", 0, 6);
                composer.updateRememberedValue(restartServiceRef);
            }
            Function0 onRestartService = (Function0) restartServiceRef;
            composer.end(false);
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            ButtonKt.OutlinedButton(onRestartService, new LayoutWeightElement(1.0f, true), false, null, null, null, null, DiagnosticsComposables.restartServiceLabel, composer, 805306368);
            // Closes the row node; the column stays open.
            composer.end(true);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, 20));
            ProvidableCompositionLocal typography = TypographyKt.LocalTypography;
            // The title uses titleSmall from the current typography.
            TextKt.Text("Recent events", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Typography) composer.consume(typography)).titleSmall, composer, 6, 65534);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, 8));
            // An empty event list shows a muted one-line note; otherwise a full-width card holds
            // DiagnosticsContent of kind 4. Each branch has its own replace group, so switching
            // between them swaps their slots as a unit.
            if (((DiagnosticsState) this.diagnosticsState.getValue()).events.isEmpty()) {
                composer.startReplaceGroup(1883400099);
                TextStyle bodyStyle = ((Typography) composer.consume(typography)).bodySmall;
                TextKt.Text("No events recorded yet.", null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 65530);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1883657585);
                CardKt.Card(SizeKt.FillWholeMaxWidth, null, null, null, ComposableLambdaKt.rememberComposableLambda(-236179285, new DiagnosticsContent(this.diagnosticsState, 4), composer), composer, 196614, 30);
                composer.end(false);
            }
            float spacingBottom = 32;
            SpacerKt.Spacer(composer, SizeKt.height(modifier, spacingBottom));
            composer.startReplaceGroup(1307715017);
            Object showDialogAction = composer.rememberedValue();
            // Remembered with no keys, so the DialogVisibilityAction of kind 1, built on first
            // composition with the dialogVisible held then, is reused for the life of this slot.
            if (showDialogAction == emptySlot) {
                showDialogAction = new DialogVisibilityAction(this.dialogVisible, 1);
                composer.updateRememberedValue(showDialogAction);
            }
            Function0 onStop = (Function0) showDialogAction;
            composer.end(false);
            ProvidableCompositionLocal colorSchemeLocal = ColorSchemeKt.LocalColorScheme;
            // The stop button's text uses the scheme's error colour.
            long stopColor = ((ColorScheme) composer.consume(colorSchemeLocal)).error;
            long unspecified = Color.Unspecified;
            // Default text-button colours, read from the current colour scheme.
            ButtonColors defaultColors = ButtonDefaults.getDefaultTextButtonColors((ColorScheme) composer.consume(colorSchemeLocal));
            // Color.Unspecified marks an unspecified colour: fall back to the default button colours
            long containerColor = unspecified != Color.Unspecified ? unspecified : defaultColors.containerColor;
            // Content colour is the scheme's error colour unless that is Color.Unspecified; the other
            // three colours use unspecified or the defaults by the same rule.
            long contentColor = stopColor == Color.Unspecified ? defaultColors.contentColor : stopColor;
            long disabledContainerColor = unspecified != Color.Unspecified ? unspecified : defaultColors.disabledContainerColor;
            long disabledContentColor = unspecified == Color.Unspecified ? defaultColors.disabledContentColor : unspecified;
            // The stop button is a TextButton with these four colours, followed by a final 32
            // spacer.
            ButtonKt.TextButton(onStop, null, false, null, new ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor), null, DiagnosticsComposables.stopTrackingLabel, composer, 805306374, 494);
            SpacerKt.Spacer(composer, SizeKt.height(modifier, spacingBottom));
            // Closes the outer column node.
            composer.end(true);
        }
        return Unit.INSTANCE;
    }
}
