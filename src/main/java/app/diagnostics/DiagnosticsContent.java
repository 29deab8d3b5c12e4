/*
 * Supplies the bodies of several Compose content lambdas from one class: the constructor's integer
 * variant picks the body and the MutableState supplies the data. Each invoke call casts its three
 * arguments to scope, composer and change flags, skips when Compose allows it, and otherwise reads
 * the current state value and emits rows, text, a spinner or a column built directly on the
 * composer. Variants 0 to 4 show permission rows, a button label built from knownOemKiller, upload
 * queue rows, device details and an event log. Variants 5 and 6 show a pairing error and the pair
 * button content, and 7 and default show tracking issues and status rows. The state is read
 * through getValue() at each use during composition, so Compose can recompose when it changes.
 */
package app.diagnostics;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.Unit;

import app.remote.util.DtoHelper;

import common.StatusRows;
import components.DiagnosticsRows;
import dao.DeviceEventRecord;
import app.pairing.code.PairingState;
import app.tracking.TrackingState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import androidx.compose.foundation.layout.RowScope;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.DividerKt;
import androidx.compose.ui.text.font.FontFamily;

/**
 * Composable lambda bodies for the diagnostics, pairing and status screens; {@code variant} selects which one runs.
 */
public final class DiagnosticsContent implements Function3 {

	/**
	 * Selects the branch in invoke. It is fixed at construction, so one instance always renders
	 * the same content, and any value other than 0 to 7 takes the default branch.
	 */
	public final int variant;

	/**
	 * Shared holder whose current value each branch reads. The caller decides which state class it
	 * holds, and that class must match the variant.
	 */
	public final MutableState state;

	/**
	 * Binds a state holder to a variant. Nothing here checks that the two fit together, so a
	 * mismatch only shows up when invoke runs.
	 */
	public DiagnosticsContent(MutableState state, int variant) {
		this.variant = variant;
		this.state = state;
	}

	/**
	 * Called by Compose with the receiver scope, the Composer and the change bitmask, in that
	 * order. It returns Unit.INSTANCE from every branch, because the lambda's only effect is what
	 * it emits into the composer.
	 */
	@Override
	public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
		// Used as the empty base modifier that each branch pads or sizes. Padding applied to it
		// never leaks between branches, since every call returns a new modifier.
		Modifier.Companion modifier = Modifier.Companion;
		Unit unit = Unit.INSTANCE;
		// The cast of getValue() depends on variant. Variants 0 to 4 expect DiagnosticsState, 5
		// and 6 expect PairingState, and 7 and default expect TrackingState. Pairing a variant with
		// the wrong state type throws ClassCastException on first composition.
		State state = this.state;
		switch (this.variant) {
			case 0: {
				ColumnScope scope = (ColumnScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				// Throws if Compose passes a null receiver. The same guard opens every branch,
				// with the receiver name matching the enclosing container.
				Intrinsics.checkNotNullParameter(scope, "$this$Section");
				// Skip when the inputs are unchanged and the composer allows skipping
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Each of the four rows calls getValue() again instead of caching it, so all
					// reads go through the state holder during this composition pass.
					DiagnosticsRows.PermissionRow("Location", ((DiagnosticsState) state.getValue()).hasForegroundLocation, composer, 6);
					DiagnosticsRows.PermissionRow("Location all the time", ((DiagnosticsState) state.getValue()).hasBackgroundLocation, composer, 6);
					DiagnosticsRows.PermissionRow("Notifications", ((DiagnosticsState) state.getValue()).hasNotifications, composer, 6);
					// Inverted so that the row reads as satisfied when isBatteryOptimised is
					// false, unlike the three rows above.
					DiagnosticsRows.PermissionRow("Battery optimisation off", !((DiagnosticsState) state.getValue()).isBatteryOptimised, composer, 6);
				}
				return unit;
			}
			case 1: {
				RowScope rowScope = (RowScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// The label wraps knownOemKiller between fixed words; a null value would be
					// concatenated as the text "null".
					TextKt.Text("Open " + ((DiagnosticsState) state.getValue()).knownOemKiller + " settings", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070);
				}
				return unit;
			}
			case 2: {
				ColumnScope scope = (ColumnScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Section");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					DiagnosticsRows.InfoRow("Waiting to upload", String.valueOf(((DiagnosticsState) state.getValue()).queueDepth), composer, 6);
					Long oldestQueuedAt = ((DiagnosticsState) state.getValue()).oldestQueuedAt;
					// A null oldestQueuedAt is passed on as 0L, so formatTime decides how an empty
					// queue's time is shown.
					DiagnosticsRows.InfoRow("Oldest waiting", StatusRows.formatTime(oldestQueuedAt != null ? oldestQueuedAt.longValue() : 0L), composer, 6);
				}
				return unit;
			}
			case 3: {
				ColumnScope scope = (ColumnScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Section");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// A missing plate falls back to the text "Not paired" instead of leaving the
					// row blank.
					String plateText = ((DiagnosticsState) state.getValue()).plateNumber;
					if (plateText == null) {
						plateText = "Not paired";
					}
					DiagnosticsRows.InfoRow("Vehicle", plateText, composer, 6);
					String deviceIdText = ((DiagnosticsState) state.getValue()).deviceId;
					if (deviceIdText != null) {
						// Keeps at most the first 8 characters and adds an ellipsis. For example,
						// "abcdef1234" becomes "abcdef12…", and a shorter id such as "abc" becomes
						// "abc…".
						deviceIdText = StringsKt.take(deviceIdText, 8).concat("\u2026");
					}
					if (deviceIdText == null) {
						// Only reached when deviceId was null, because the branch above never
						// produces null from a non-null id.
						deviceIdText = "\u2014";
					}
					DiagnosticsRows.InfoRow("Device ID", deviceIdText, composer, 6);
					DiagnosticsRows.InfoRow("Server", ((DiagnosticsState) state.getValue()).apiUrl, composer, 6);
					DiagnosticsRows.InfoRow("App version", ((DiagnosticsState) state.getValue()).appVersion, composer, 6);
					DiagnosticsRows.InfoRow("Android", ((DiagnosticsState) state.getValue()).osVersion, composer, 6);
					DiagnosticsRows.InfoRow("Model", ((DiagnosticsState) state.getValue()).deviceModel, composer, 6);
					// configVersion is turned into text with String.valueOf, so a value of 0 is
					// shown as "0" rather than as a placeholder.
					DiagnosticsRows.InfoRow("Config version", String.valueOf(((DiagnosticsState) state.getValue()).configVersion), composer, 6);
				}
				return unit;
			}
			case 4: {
				ColumnScope scope = (ColumnScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Card");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Column: measure policy, layout node creation and modifier application
					Modifier padded = PaddingKt.padding(modifier, 12);
					ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.Start, composer, 0);
					// Read before the node is started so that the composite key recorded on the
					// new or reused node matches this position in the composition.
					int compositeKey = composer.compositeKeyHash;
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materialize(composer, padded);
					Function0 factory = ComposeUiNode.Companion.Constructor;
					composer.startReusableNode();
					// When inserting, a fresh layout node is built from the factory; otherwise the
					// existing node at this slot is reused, and the setters below update it.
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
					Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
					Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
					// The key is written when the node is new or when the remembered key differs,
					// which avoids a redundant update on an unchanged recomposition.
					if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
						Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
					}
					Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
					// The event loop sits between this keyed startReplaceGroup call and end(false), and end(true)
					// comes last, after the column was opened with startReusableNode(). Rows added inside the
					// column must stay inside this bracketing, in this order.
					composer.startReplaceGroup(410496353);
					// The cast trusts that events holds DeviceEventRecord items. An empty list
					// leaves the padded column with no rows.
					for (DeviceEventRecord entry : (List<DeviceEventRecord>) ((DiagnosticsState) state.getValue()).events) {
						long occurredAt = entry.occurredAt;
						// A new formatter in the device's default locale is built for every event.
						// For example, an event at 14:05:09 on 3 March would be formatted as
						// "03/03 14:05:09".
						String time = new SimpleDateFormat("dd/MM HH:mm:ss", Locale.getDefault()).format(new Date(occurredAt));
						Intrinsics.checkNotNullExpressionValue(time, "format(...)");
						String detail = entry.detail;
						if (detail != null) {
							// A present detail gets two leading spaces, and a null detail becomes
							// an empty string. appendTail therefore always receives a non-null
							// detail, appended after the time and two spaces already in the
							// builder.
							detail = "  ".concat(detail);
						}
						if (detail == null) {
							detail = "";
						}
						String line = DtoHelper.appendTail(new StringBuilder().append(time).append("  "), entry.type, detail);
						// Copies bodySmall with only the font family changed to monospace, so the
						// fixed-length time prefix lines up from row to row. The typography is
						// looked up again for each event.
						TextStyle textStyle = TextStyle.copy$default(((Typography) composer.consume(TypographyKt.LocalTypography)).bodySmall, 0L, 0L, null, FontFamily.Monospace, 0L, 0L, null, 16777183);
						TextKt.Text(line, PaddingKt.padding$default(modifier, 0.0f, 3, 1), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 65532);
					}
					composer.end(false);
					composer.end(true);
				}
				return unit;
			}
			case 5: {
				ColumnScope scope = (ColumnScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Card");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					String errorMessage = ((PairingState) state.getValue()).errorMessage;
					// errorMessage must be non-null whenever this card is composed; a null value
					// makes checkNotNull throw a NullPointerException.
					Intrinsics.checkNotNull(errorMessage);
					Modifier padded = PaddingKt.padding(modifier, 16);
					TextStyle textStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium;
					// The message is drawn in onErrorContainer inside 16 units of padding, which
					// matches the color the issues card in variant 7 uses.
					TextKt.Text(errorMessage, padded, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onErrorContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 48, 65528);
				}
				return unit;
			}
			case 6: {
				RowScope rowScope = (RowScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else if (((PairingState) state.getValue()).isPairing) {
					composer.startReplaceGroup(1485595896);
					// A spinner of size 20 in the onPrimary color stands in for the label while
					// pairing is in progress.
					ProgressIndicatorKt.CircularProgressIndicator(SizeKt.size(modifier, 20), ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onPrimary, 2, 0L, 0, composer, 390);
					composer.end(false);
				} else {
					composer.startReplaceGroup(1485851398);
					TextKt.Text("Pair", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 131070);
					composer.end(false);
				}
				return unit;
			}
			case 7: {
				ColumnScope scope = (ColumnScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Card");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Column: measure policy, layout node creation and modifier application
					Modifier padded = PaddingKt.padding(modifier, 16);
					ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.Start, composer, 0);
					int compositeKey = composer.compositeKeyHash;
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materialize(composer, padded);
					Function0 factory = ComposeUiNode.Companion.Constructor;
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
					Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
					Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
					if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
						Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
					}
					Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
					TextStyle titleStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).titleSmall;
					// The fixed heading is drawn even when issues is empty, in which case only the
					// heading and the 8-unit spacer appear.
					TextKt.Text("Needs fixing", null, ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onErrorContainer, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 6, 65530);
					SpacerKt.Spacer(composer, SizeKt.height(modifier, 8));
					// Same bracketing as the event card: the issue loop stays between this startReplaceGroup call
					// and end(false), before the closing end(true).
					composer.startReplaceGroup(-1443533234);
					Iterator iterator = ((TrackingState) state.getValue()).issues.iterator();
					while (iterator.hasNext()) {
						// Each element is cast to String and prefixed with a bullet and a space,
						// so "GPS off" becomes "• GPS off"; a non-String element throws
						// ClassCastException.
						String line = "\u2022 " + (String) iterator.next();
						TextStyle bodyStyle = ((Typography) composer.consume(TypographyKt.LocalTypography)).bodyMedium;
						// Like the style above, the color is looked up again on each pass through
						// the loop.
						long color = ((ColorScheme) composer.consume(ColorSchemeKt.LocalColorScheme)).onErrorContainer;
						TextKt.Text(line, PaddingKt.padding$default(modifier, 0.0f, 2, 1), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, composer, 48, 65528);
					}
					composer.end(false);
					composer.end(true);
				}
				return unit;
			}
			default: {
				ColumnScope scope = (ColumnScope) scopeArg;
				Composer composer = (Composer) composerArg;
				int changed = ((Number) changedArg).intValue();
				Intrinsics.checkNotNullParameter(scope, "$this$Card");
				if ((changed & 17) == 16 && composer.getSkipping()) {
					composer.skipToGroupEnd();
				} else {
					// Column: measure policy, layout node creation and modifier application
					Modifier padded = PaddingKt.padding(modifier, 4);
					ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Alignment.Companion.Start, composer, 0);
					int compositeKey = composer.compositeKeyHash;
					CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
					Modifier materialized = ComposedModifierKt.materialize(composer, padded);
					Function0 factory = ComposeUiNode.Companion.Constructor;
					composer.startReusableNode();
					if (composer.inserting) {
						composer.createNode(factory);
					} else {
						composer.useNode();
					}
					Updater.set(composer, ComposeUiNode.Companion.SetMeasurePolicy, measurePolicy);
					Updater.set(composer, ComposeUiNode.Companion.SetResolvedCompositionLocals, localMap);
					Function2 setCompositeKey = ComposeUiNode.Companion.SetCompositeKeyHash;
					if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
						Updater.set(compositeKey, composer, compositeKey, setCompositeKey);
					}
					Updater.set(composer, ComposeUiNode.Companion.SetModifier, materialized);
					// Three status rows separated by dividers. lastPositionAt and lastUploadAt
					// pass straight to formatTime, with no null or zero handling in this branch.
					StatusRows.StatusRow("Last position", StatusRows.formatTime(((TrackingState) state.getValue()).lastPositionAt), composer, 6);
					DividerKt.HorizontalDivider(null, 0.0f, 0L, composer, 0);
					StatusRows.StatusRow("Last upload", StatusRows.formatTime(((TrackingState) state.getValue()).lastUploadAt), composer, 6);
					DividerKt.HorizontalDivider(null, 0.0f, 0L, composer, 0);
					StatusRows.StatusRow("Waiting to upload",
							((TrackingState) state.getValue()).queuedCount == 0 ? "Nothing" : ((TrackingState) state.getValue()).queuedCount + " positions",
							composer, 6);
					// This column holds no replace group, so only end(true) is needed to close the
					// node opened by startReusableNode above.
					composer.end(true);
				}
				return unit;
			}
		}
	}
}
