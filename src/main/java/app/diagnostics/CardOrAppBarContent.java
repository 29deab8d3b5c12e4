/*
 * Supplies the content of two Compose slots through one Function3, picked by kind: a card body
 * that emits a column layout node and runs the wrapped composable inside it, or an app-bar action
 * that draws an IconButton wired to a click callback. Both branches take the slot's receiver
 * scope, the Composer and a change bitmask, and both return Unit.
 */
package app.diagnostics;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.IconButtonKt;

/**
 * Shared lambda for two slots, chosen by kind: 0 lays out a card's body in a padded column, and
 * any other value draws an app-bar button (TopAppBar's actions: open diagnostics). content must be
 * a ComposableLambdaImpl for kind 0 and a Function0 otherwise, or the cast fails.
 */
public final class CardOrAppBarContent implements Function3 {
    /**
     * Selects the branch in invoke: 0 is the card body, and every other value is the app-bar
     * button.
     */
    public final int kind;
    /**
     * Held as the common kotlin.Function type and cast in invoke to the type its branch expects.
     */
    public final kotlin.Function content;

    public CardOrAppBarContent(kotlin.Function content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                ColumnScope cardScope = (ColumnScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                // When the change bits report nothing new and the composer allows skipping, the
                // previous output is kept and the body is not re-run.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier paddedModifier = PaddingKt.padding$default(Modifier.Companion, 0.0f, 4, 1);
                    ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.Start, composer, 0);
                    int compositeKey = composer.compositeKeyHash;
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materializedModifier = ComposedModifierKt.materialize(composer, paddedModifier);
                    Function0 nodeFactory = ComposeUiNode.Companion.Constructor;
                    // Inline expansion of a layout node: a node is created only while the composer
                    // is inserting, which is the first composition; otherwise the existing node is
                    // reused. Its measure policy, composition locals and modifier are then written
                    // through Updater.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, columnPolicy);
                    Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, locals);
                    Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
                    // The composite key hash is written only on insertion or when it differs from
                    // the remembered one, so an unchanged key causes no node update on
                    // recomposition.
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
                        Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
                    }
                    Updater.set(composer, ComposeUiNode.Companion.SetModifier, materializedModifier);
                    ((ComposableLambdaImpl) this.content).invoke(ColumnScopeInstance.INSTANCE, composer, 6);
                    // Closes the node opened by startReusableNode; the wrapped content runs just
                    // before it, so its children attach to this column with ColumnScopeInstance as
                    // receiver.
                    composer.end(true);
                }
                return Unit.INSTANCE;
            }
            default: {
                RowScope appBarScope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(appBarScope, "$this$TopAppBar");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // content becomes the button's onClick, and diagnosticsIcon is drawn as its
                    // content.
                    IconButtonKt.IconButton((Function0) this.content, null, false, null, AppBarComposables.diagnosticsIcon, composer, 196608);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
