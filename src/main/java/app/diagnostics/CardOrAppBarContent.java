package app.diagnostics;

import K.y0_2;

import androidx.compose.runtime.CompositionLocalMap;

import S3.AppBarComposables;

import kotlin.Unit;

import z.M_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared lambda for two slots, chosen by kind: 0 lays out a card's body in a padded column, and
 * any other value draws an app-bar button (TopAppBar's actions: open diagnostics). content must be
 * a ComposableLambdaImpl for kind 0 and a Function0 otherwise, or the cast fails.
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
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // Skips when the scope is unchanged and the composer allows skipping.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Z.o_2 paddedModifier = androidx.compose.foundation.layout.a_2.f(Z.l_2.a, 0.0f, 4, 1);
                    z.b_2 verticalArrangement = z.i_2.a;
                    z.r_2 columnPolicy = z.p_2.a(Z.b_2.o, composer, 0);
                    int compositeKey = composer.compositeKeyHash;
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Z.o_2 materializedModifier = Z.a_2.c(composer, paddedModifier);
                    x0.n_2 nodeFactory = x0.i_2.b;
                    composer.startReusableNode();
                    // The column node is created only while inserting and is reused on
                    // recomposition.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, x0.i_2.e, columnPolicy);
                    Updater.set(composer, x0.i_2.d, locals);
                    x0.h setCompositeKey = x0.i_2.f;
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                        Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Updater.set(composer, x0.i_2.c, materializedModifier);
                    ((ComposableLambdaImpl) this.content).invoke(z.s_2.a, composer, 6);
                    // Closes the column node opened above; content has to be emitted before this
                    // call.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                M_2 appBarScope = (M_2) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(appBarScope, "$this$TopAppBar");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    y0_2.e((Function0) this.content, null, false, null, AppBarComposables.navigationIcon, composer, 196608);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
