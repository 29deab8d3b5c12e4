package app.diagnostics;

import K.y0_2;

import N.l0;

import kotlin.Unit;

import z.M_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared lambda for two slots, chosen by kind: 0 lays out a card's body in a padded column, and
 * any other value draws an app-bar button (TopAppBar's actions: open diagnostics). content must be
 * a V.a_2 for kind 0 and a Function0 otherwise, or the cast fails.
 */
public final class CardOrAppBarContent implements Function3 {
    public final int kind;
    public final kotlin.Function content;

    public CardOrAppBarContent(kotlin.Function content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                z.s_2 cardScope = (z.s_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Skips when the scope is unchanged and the composer allows skipping.
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(Z.l_2.a, 0.0f, 4, 1);
                    z.b_2 verticalArrangement = z.i_2.a;
                    z.r_2 columnPolicy = z.p_2.a(Z.b_2.o, composer, 0);
                    int compositeKey = composer.P;
                    l0 locals = composer.m();
                    Z.o_2 materializedModifier = Z.a_2.c(composer, paddedModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    composer.T();
                    // The column node is created only while inserting and is reused on
                    // recomposition.
                    if (composer.O_3) {
                        composer.l(nodeFactory);
                    } else {
                        composer.c0();
                    }
                    N.d_2.M(composer, x0.i_2.e, columnPolicy);
                    N.d_2.M(composer, x0.i_2.d, locals);
                    x0.h setCompositeKey = x0.i_2.f;
                    if (composer.O_3 || !Intrinsics.areEqual(composer.G(), Integer.valueOf(compositeKey))) {
                        j2.c_2.h(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    N.d_2.M(composer, x0.i_2.c, materializedModifier);
                    ((V.a_2) this.content).g(z.s_2.a, composer, 6);
                    // Closes the column node opened above; content has to be emitted before this
                    // call.
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                M_2 appBarScope = (M_2) scopeArg;
                N.p_2 composer = (N.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(appBarScope, "$this$TopAppBar");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    y0_2.e((Function0) this.content, null, false, null, AppBarComposables.diagnosticsIcon, composer, 196608);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
