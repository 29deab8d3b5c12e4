package app.diagnostics;

import G0.J_2;

import K.C_2;
import K.F_2;
import K.H;
import K.S0_2;
import K.V0_2;
import K.W0_2;
import K.y0_2;

import N.Q0_2;
import N.U_2;
import N.a0_2;
import N.l0;

import app.pairing.AppSuspendBody;

import components.DiagnosticsSection;

import kotlin.Unit;

import androidx.compose.foundation.layout.LayoutWeightElement;

import z.G_2;
import z.K_2;
import z.L_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the diagnostics screen: a scrolling column with the Permissions section, an optional OEM
 * card, the Queue and Device sections, the action buttons, recent events and a stop button.
 */
public final class DiagnosticsScreen implements Function3 {
    public final a0_2 diagnosticsState;
    public final DiagnosticsViewModel viewModel;
    public final a0_2 dialogVisible;

    public DiagnosticsScreen(a0_2 diagnosticsState, DiagnosticsViewModel viewModel, a0_2 dialogVisible) {
        this.diagnosticsState = diagnosticsState;
        this.viewModel = viewModel;
        this.dialogVisible = dialogVisible;
    }

    @Override
    public final Object invoke(Object paddingArg, Object composerArg, Object changedArg) {
        G_2 padding = (G_2) paddingArg;
        N.p_2 composer = (N.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(padding, "padding");
        // Skips the whole body when padding is unchanged and the composer allows skipping;
        // otherwise everything below is emitted again.
        if ((((changed & 6) == 0 ? changed | (composer.f(padding) ? 4 : 2) : changed) & 19) == 18 && composer.x()) {
            composer.L();
        } else {
            Z.l_2 modifier = Z.l_2.a;
            Z.o_2 scrollModifier = J2.q_2.E(androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.b_2.b, padding),
                    J2.q_2.A(composer));
            float spacingLarge = 16;
            Z.o_2 contentModifier = androidx.compose.foundation.layout.a_2.d(scrollModifier, spacingLarge);
            z.b_2 verticalArrangement = z.i_2.a;
            z.r_2 columnPolicy = z.p_2.a(Z.b_2.o, composer, 0);
            int compositeKey = composer.P;
            l0 locals = composer.m();
            Z.o_2 materializedModifier = Z.a_2.c(composer, contentModifier);
            x0.j_2.b.getClass();
            x0.n_2 nodeFactory = x0.i_2.b;
            // A new layout node is created only while inserting; on recomposition the existing
            // node is reused and only its properties below are updated.
            composer.T();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.c0();
            }
            x0.h setMeasurePolicy = x0.i_2.e;
            N.d_2.M(composer, setMeasurePolicy, columnPolicy);
            x0.h setLocals = x0.i_2.d;
            N.d_2.M(composer, setLocals, locals);
            x0.h setCompositeKey = x0.i_2.f;
            // The composite key is written only on insert or when the stored key differs, so
            // recomposition does not repeat the update.
            if (composer.O_3 || !Intrinsics.areEqual(composer.G(), Integer.valueOf(compositeKey))) {
                j2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
            }
            x0.h setModifier = x0.i_2.c;
            N.d_2.M(composer, setModifier, materializedModifier);
            DiagnosticsSection.Section("Permissions", V.f_2.b(-1172378649, new DiagnosticsContent(this.diagnosticsState, 0), composer), composer, 54);
            // The optional OEM card sits in its own group so that showing or hiding it does not
            // shift the slots of the sections after it.
            composer.Q(1307594723);
            String knownOemKiller = ((DiagnosticsState) this.diagnosticsState.getValue()).knownOemKiller;
            DiagnosticsViewModel diagnosticsViewModel = this.viewModel;
            // The OEM card and the spacer above it appear only when knownOemKiller is non-null.
            if (knownOemKiller != null) {
                z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 12));
                C_2 cardColors = y0_2.h(((F_2) composer.k(H.a)).r, composer);
                y0_2.c(androidx.compose.foundation.layout.b_2.a, null, cardColors, null,
                        V.f_2.b(1714539819, new FleetScreenContent(diagnosticsViewModel, this.diagnosticsState, 0), composer), composer, 196614, 26);
            }
            composer.p(false);
            z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 12));
            DiagnosticsSection.Section("Queue", V.f_2.b(-840882338, new DiagnosticsContent(this.diagnosticsState, 2), composer), composer, 54);
            z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 12));
            DiagnosticsSection.Section("Device", V.f_2.b(85872415, new DiagnosticsContent(this.diagnosticsState, 3), composer), composer, 54);
            z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacingLarge));
            float rowSpacing = 12;
            // The two buttons share the row equally: each gets weight 1, with 12 between them.
            L_2 rowPolicy = K_2.a(new z.g_2(rowSpacing), Z.b_2.m, composer, 6);
            int rowKey = composer.P;
            l0 rowLocals = composer.m();
            Z.o_2 rowModifier = Z.a_2.c(composer, modifier);
            composer.T();
            if (composer.O_3) {
                composer.l(nodeFactory);
            } else {
                composer.c0();
            }
            N.d_2.M(composer, setMeasurePolicy, rowPolicy);
            N.d_2.M(composer, setLocals, rowLocals);
            if (composer.O_3 || !Intrinsics.areEqual(composer.G(), Integer.valueOf(rowKey))) {
                j2.c_2.h(rowKey, composer, rowKey, setCompositeKey);
            }
            N.d_2.M(composer, setModifier, rowModifier);
            composer.Q(227553988);
            // The forceSync reference is remembered and rebuilt only when the view model instance
            // changes, so the button keeps a stable callback.
            boolean viewModelChanged = composer.h(diagnosticsViewModel);
            Object forceSyncRef = composer.G();
            U_2 emptySlot = N.l_2.a;
            if (viewModelChanged || forceSyncRef == emptySlot) {
                forceSyncRef = new AppSuspendBody(0, diagnosticsViewModel, DiagnosticsViewModel.class, "forceSync", "forceSync()V", 0, 5);
                composer.Z(forceSyncRef);
            }
            Function0 onForceSync = (Function0) forceSyncRef;
            composer.p(false);
            // Weight must be positive; with the constant 1.0 neither check can throw.
            double weight = 1.0F;
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            y0_2.b(onForceSync, new LayoutWeightElement(1.0f, true), false, null, null, null, null, null, DiagnosticsComposables.forceSyncLabel, composer, 805306368, 508);
            composer.Q(227558921);
            boolean viewModelChanged2 = composer.h(diagnosticsViewModel);
            Object restartServiceRef = composer.G();
            if (viewModelChanged2 || restartServiceRef == emptySlot) {
                restartServiceRef = new AppSuspendBody(0, diagnosticsViewModel, DiagnosticsViewModel.class, "restartService", "restartService()V", 0, 6);
                composer.Z(restartServiceRef);
            }
            Function0 onRestartService = (Function0) restartServiceRef;
            composer.p(false);
            if (!(weight > 0.0)) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            y0_2.f(onRestartService, new LayoutWeightElement(1.0f, true), false, null, null, null, null, DiagnosticsComposables.restartServiceLabel, composer, 805306368);
            composer.p(true);
            z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 20));
            Q0_2 typography = W0_2.a;
            S0_2.b("Recent events", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((V0_2) composer.k(typography)).i, composer, 6, 65534);
            z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, 8));
            // An empty event list shows a placeholder line instead of an empty card.
            if (((DiagnosticsState) this.diagnosticsState.getValue()).events.isEmpty()) {
                composer.Q(1883400099);
                J_2 bodyStyle = ((V0_2) composer.k(typography)).l;
                S0_2.b("No events recorded yet.", null, ((F_2) composer.k(H.a)).s, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 65530);
                composer.p(false);
            } else {
                composer.Q(1883657585);
                y0_2.c(androidx.compose.foundation.layout.b_2.a, null, null, null, V.f_2.b(-236179285, new DiagnosticsContent(this.diagnosticsState, 4), composer), composer, 196614, 30);
                composer.p(false);
            }
            float spacingBottom = 32;
            z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacingBottom));
            composer.Q(1307715017);
            // Remembered once with no keys, so the action keeps the dialogVisible captured on
            // first composition.
            Object showDialogAction = composer.G();
            if (showDialogAction == emptySlot) {
                showDialogAction = new DialogVisibilityAction(this.dialogVisible, 1);
                composer.Z(showDialogAction);
            }
            Function0 onStop = (Function0) showDialogAction;
            composer.p(false);
            G_2 buttonPadding = K.u_2.a;
            Q0_2 colorSchemeLocal = H.a;
            long stopColor = ((F_2) composer.k(colorSchemeLocal)).w;
            long unspecified = g0.v_2.g;
            K.t_2 defaultColors = K.u_2.a((F_2) composer.k(colorSchemeLocal));
            // 16L marks an unspecified colour: fall back to the default button colours
            long containerColor = unspecified != 16L ? unspecified : defaultColors.a;
            // Content colour is the scheme's w colour unless that is 16L; the other three colours
            // use unspecified or the defaults by the same rule.
            long contentColor = stopColor == 16L ? defaultColors.b : stopColor;
            long disabledContainerColor = unspecified != 16L ? unspecified : defaultColors.c;
            long disabledContentColor = unspecified == 16L ? defaultColors.d : unspecified;
            // Stop only runs the remembered action on dialogVisible; the stop itself is done by
            // ConfirmStopAction, from the dialog's confirm button.
            y0_2.g(onStop, null, false, null, new K.t_2(containerColor, contentColor, disabledContainerColor, disabledContentColor), null, DiagnosticsComposables.stopTrackingLabel, composer, 805306374, 494);
            z.c_2.a(composer, androidx.compose.foundation.layout.b_2.b(modifier, spacingBottom));
            // Closes the outer column opened at the top of the body.
            composer.p(true);
        }
        return Unit.INSTANCE;
    }
}
