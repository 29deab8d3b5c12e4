/*
 * Runs one action on the receiver stored through FunctionReferenceImpl, choosing it by the label
 * fixed at construction: one of the cases 0 to 16, or a default. One class therefore stands in for
 * many zero-argument callbacks. The actions include toggling the app's diagnostics flag,
 * refreshing, opening maker settings, sending service intents and logging them in coroutines,
 * submitting a pairing code, checking permissions, and focus and content-capture work. The
 * longest, label 13, drains three ScatterSets in a fixed order. Properties nodes queue targets,
 * event nodes update themselves or defer to those targets, and then the targets are invalidated.
 * Apart from the final label, the class keeps no state of its own.
 */
package app.pairing;

import app.diagnostics.LogManualSync;
import app.diagnostics.LogManualRestart;
import app.diagnostics.DiagnosticsViewModel;

import app.oem.OemSettings;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.lifecycle.ViewModelKt;

import dev.tormemex.tracking.TrackingService;

import androidx.compose.ui.focus.FocusPropertiesModifierNode;
import androidx.compose.ui.focus.FocusStateImpl;

import kotlin.jvm.internal.Intrinsics;

import androidx.collection.MutableScatterSet;

import androidx.compose.ui.platform.AndroidComposeView;


import app.tracking.upload.TrackingServiceStarter;

import app.pairing.code.PairingViewModel;
import app.pairing.code.PairingState;
import app.pairing.code.SubmitPairingCode;

import permission.onboarding.PermissionViewModel;
import permission.onboarding.CheckPermissions;

import app.tracking.ui.TrackingViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusEventModifierNodeKt;
import androidx.compose.ui.focus.FocusInvalidationManager;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.focus.FocusTargetNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat;
import androidx.compose.ui.platform.coreshims.ViewCompatShims;

/**
 * One callable that picks its action by label; this.receiver must be the receiver type that label casts
 * to, or the cast throws ClassCastException.
 */
public final class BoundFunctionReference extends FunctionReferenceImpl implements Function0 {
    /**
     * Read on every invoke. Only this value picks the action; the name and signature passed to the
     * constructor do not.
     */
    public final int label;

    /**
     * The arity, receiver, owner, name, signature and flags go unchanged to FunctionReferenceImpl.
     * AppRoot builds two instances with arity 0 and flags 0, using label 0 for hideDiagnostics and
     * label 3 for showDiagnostics.
     */
    public BoundFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int label) {
        // The bound receiver is kept by FunctionReferenceImpl and read back as this.receiver.
        super(arity, receiver, owner, name, signature, flags);
        this.label = label;
    }

    /**
     * Most labels return Unit. Label 15 returns a ContentCaptureSessionCompat or null, and the
     * default returns onFetchFocusRect()'s result, so callers of those labels must use the
     * returned Object.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.label) {
            // AppRoot hands this label's instance to diagnosticsHost as the back action.
            case 0:
                {
                    // The receiver must be an AppViewModel. Its state flow is written directly
                    // here, not through a method of the view model.
                    AppViewModel appViewModel = (AppViewModel) this.receiver;
                    MutableStateFlow state = appViewModel.state;
                    Object value;
                    // Retries until compareAndSet accepts the swap from the value just read, so a concurrent
                    // update is never overwritten. Mask 7 keeps the first three fields and sets
                    // showDiagnostics to false.
                    do {
                        // Example: if refresh changes the state between getValue and
                        // compareAndSet, the first compareAndSet fails. The next pass then copies
                        // the newer value, so that change survives.
                        value = state.getValue();
                    } while (!state.compareAndSet(value, AppState.copy((AppState) value, false, false, null, false, 7)));
                    // This is reached only after a successful swap, so the new flag is already in
                    // the flow when invoke returns.
                    return unit;
                }
            // Labels 1 and 2 both call refresh() on an AppViewModel receiver, so either label
            // gives the same result here.
            case 1:
                ((AppViewModel) this.receiver).refresh();
                return unit;
            case 2:
                ((AppViewModel) this.receiver).refresh();
                return unit;
            // AppRoot passes this label's instance to trackingHost. It builds the copy with the
            // same arguments as label 0 except for the one flag.
            case 3:
                {
                    AppViewModel appViewModel = (AppViewModel) this.receiver;
                    MutableStateFlow state = appViewModel.state;
                    Object value;
                    // Same retry loop as label 0, but it sets showDiagnostics to true.
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, AppState.copy((AppState) value, false, false, null, true, 7)));
                    return unit;
                }
            // The receiver must be a DiagnosticsViewModel; only its context is used.
            case 4:
                // OemSettings.open returns without doing anything when the maker is not listed. It
                // also catches ActivityNotFoundException when the page is missing, so that error
                // does not reach this caller.
                OemSettings.open(((DiagnosticsViewModel) this.receiver).context);
                return unit;
            case 5:
                {
                    DiagnosticsViewModel diagnosticsViewModel = (DiagnosticsViewModel) this.receiver;
                    Context context = diagnosticsViewModel.context;
                    // Stops with an exception when context is null, before any Intent is built or
                    // sent.
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Sends the sync action to TrackingService as a foreground service, then records a
                    // MANUAL_SYNC event.
                    context.startForegroundService(new Intent(context, TrackingService.class).setAction(TrackingService.ACTION_SYNC));
                    // With CoroutineStart.DEFAULT, launch returns at once. The MANUAL_SYNC write
                    // runs later on the view model's scope, after the intent was sent, and invoke
                    // does not wait for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(diagnosticsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogManualSync(diagnosticsViewModel));
                    return unit;
                }
            // Unlike label 5, this label does not send ACTION_SYNC itself; the start goes through
            // TrackingServiceStarter.
            case 6:
                {
                    DiagnosticsViewModel diagnosticsViewModel = (DiagnosticsViewModel) this.receiver;
                    // Starts the service first, then records the restart on the view model.
                    TrackingServiceStarter.start(diagnosticsViewModel.context);
                    // The restart event is written in a coroutine on the view model's scope, after
                    // invoke has already returned.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(diagnosticsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogManualRestart(diagnosticsViewModel));
                    return unit;
                }
            case 7:
                {
                    // Example: code "12345" has length 5, so nothing happens. "123456" with
                    // loading false marks the state loading and launches one SubmitPairingCode. A
                    // repeat call then sees loading true and does nothing.
                    PairingViewModel pairingViewModel = (PairingViewModel) this.receiver;
                    MutableStateFlow pairingStateFlow = pairingViewModel.state;
                    // The length and loading checks use this one snapshot, and SubmitPairingCode
                    // receives the same snapshot, not the value the loop writes.
                    PairingState pairingState = (PairingState) pairingStateFlow.getValue();
                    // Submits only a complete six-character code that is not already being submitted.
                    if (pairingState.code.length() == 6 && !pairingState.loading) {
                        Object value;
                        // Marks the state as loading with a retry loop, so a second trigger sees
                        // loading and does not submit again.
                        do {
                            // Each retry re-reads the flow, so fields changed by another writer
                            // between reads are copied forward, not lost.
                            value = pairingStateFlow.getValue();
                        } while (!pairingStateFlow.compareAndSet(value, PairingState.copy((PairingState) value, null, null, true, null, null, 19)));
                        // SubmitPairingCode gets the pre-loop snapshot, whose loading field is
                        // still false. It runs on the view model's scope after invoke returns.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(pairingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitPairingCode(pairingViewModel, pairingState));
                    }
                    return unit;
                }
            case 8:
                {
                    PermissionViewModel permissionViewModel = (PermissionViewModel) this.receiver;
                    // Only launches CheckPermissions; invoke returns before any permission is
                    // checked.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(permissionViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckPermissions(permissionViewModel));
                    return unit;
                }
            case 9:
                {
                    TrackingViewModel trackingViewModel = (TrackingViewModel) this.receiver;
                    Context context = trackingViewModel.context;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // Same service intent as label 5, without recording a MANUAL_SYNC event.
                    context.startForegroundService(new Intent(context, TrackingService.class).setAction(TrackingService.ACTION_SYNC));
                    return unit;
                }
            // Same start call as label 6, without recording a MANUAL_RESTART event.
            case 10:
                {
                    TrackingViewModel trackingViewModel = (TrackingViewModel) this.receiver;
                    TrackingServiceStarter.start(trackingViewModel.context);
                    return unit;
                }
            // Labels 11 and 12 both call updateEnabledCallbacks on an OnBackPressedDispatcher
            // receiver and do the same thing.
            case 11:
                ((OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
                return unit;
            case 12:
                ((OnBackPressedDispatcher) this.receiver).updateEnabledCallbacks();
                return unit;
            // Each of the three passes walks a ScatterSet's metadata group by group and reads its
            // elements at (group << 3) + slot. For example, group 2, slot 5 reads elements[21].
            case 13:
                {
                    // Flushes pending focus invalidations: properties nodes first, then event nodes, then targets.
                    FocusInvalidationManager invalidationManager = (FocusInvalidationManager) this.receiver;
                    // The passes must run in this order: the properties pass fills targetNodes,
                    // the event pass reads targetNodes and fills changedTargets, and the target
                    // pass reads both.
                    MutableScatterSet propertiesNodes = invalidationManager.focusPropertiesNodes;
                    Object[] propertiesElements = propertiesNodes.elements;
                    long[] propertiesMetadata = propertiesNodes.metadata;
                    // Metadata holds one long per group of eight slots; with fewer than two longs,
                    // no group is scanned.
                    int propertiesLastGroup = propertiesMetadata.length - 2;
                    // targetNodes is a set, so a target reached from two properties nodes is
                    // stored once and invalidated once in the target pass.
                    MutableScatterSet targetNodes = invalidationManager.focusTargetNodes;
                    if (propertiesLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            // For each byte, (~slots << 7 & slots) keeps the high bit only when
                            // that byte's high bit is set and its lowest bit is clear. If every
                            // byte passes, none has a clear high bit, so no slot in the group
                            // would be read and the group is skipped.
                            long slots = propertiesMetadata[group];
                            // Skips a whole group when the masked bytes match the constant; the
                            // two literals are the same bit pattern written in hex and in decimal.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before the last and 7 for the last. In
                                // the last group (group - propertiesLastGroup) is 0, and ~0 >>> 31 is 1.
                                int slotCount = 8 - (~(group - propertiesLastGroup) >>> 31);
                                // Slots are taken from the least significant byte upward, matching
                                // the element index (group << 3) + slot.
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A slot is read only when the high bit of its byte is clear;
                                    // slots is then shifted so the next slot's byte sits lowest.
                                    if ((slots & 0xffL) < 128L) {
                                        // Each element must be both a FocusPropertiesModifierNode
                                        // and a Modifier.Node, or this cast throws
                                        // ClassCastException.
                                        Modifier.Node propertiesNode = (Modifier.Node) (FocusPropertiesModifierNode) propertiesElements[(group << 3) + slot];
                                        Modifier.Node current = propertiesNode.node;
                                        // An unattached node is skipped here, and none of its
                                        // targets are queued.
                                        if (current.isAttached) {
                                            // Holds nodes still to visit when a DelegatingNode has
                                            // more than one delegate with the 0x400 bit. It stays
                                            // null otherwise.
                                            MutableVector stack = null;
                                            // A FocusTargetNode is recorded and its delegates are
                                            // not opened. A DelegatingNode with the 0x400 bit is
                                            // opened through its delegate list.
                                            while (current != null) {
                                                if (current instanceof FocusTargetNode) {
                                                    targetNodes.add((FocusTargetNode) current);
                                                } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                                    // The list starts at delegate and continues through
                                                    // child links. Only entries with the 0x400 bit count
                                                    // as matches.
                                                    Modifier.Node child = ((DelegatingNode) current).delegate;
                                                    int matches = 0;
                                                    for (; child != null; child = child.child) {
                                                        if ((child.kindSet & 0x400) != 0) {
                                                            // Trace with delegates A and B, both having the bit:
                                                            // A becomes current. At B the stack is made, A is
                                                            // pushed and current is cleared, then B is pushed.
                                                            // matches ends at 2, so the loop falls through to
                                                            // pop.
                                                            if (++matches == 1) {
                                                                current = child;
                                                            } else {
                                                                if (stack == null) {
                                                                    // The stack is allocated only once a second match
                                                                    // turns up, so the common single-child path never
                                                                    // allocates.
                                                                    stack = new MutableVector(new Modifier.Node[16]);
                                                                }
                                                                // current is non-null only at the second match, when
                                                                // it still holds the first match. That node is
                                                                // pushed once, and later matches push only
                                                                // themselves.
                                                                if (current != null) {
                                                                    stack.add(current);
                                                                    current = null;
                                                                }
                                                                stack.add(child);
                                                            }
                                                        }
                                                    }
                                                    // A single match already replaced current, so the
                                                    // loop continues with it instead of popping.
                                                    if (matches == 1) {
                                                        // Skips the pop, since current already holds the
                                                        // single matching delegate.
                                                        continue;
                                                    }
                                                }
                                                // Pops the next pending node, or ends the loop when
                                                // nothing is pushed.
                                                current = DelegatableNodeKt.pop(stack);
                                            }
                                            // After the node itself, this walks the nodes below
                                            // it. Branches whose aggregateChildKindSet lacks the 0x400 bit are
                                            // expanded without being visited.
                                            Modifier.Node root = propertiesNode.node;
                                            if (!root.isAttached) {
                                                throw new IllegalStateException("visitChildren called on an unattached node");
                                            }
                                            // A fresh stack is made for each properties node, even
                                            // when no target lies below it.
                                            MutableVector branches = new MutableVector(new Modifier.Node[16]);
                                            Modifier.Node firstChild = root.child;
                                            // With no child in the node's own chain, the walk
                                            // continues from whatever addLayoutNodeChildren adds
                                            // for root.
                                            if (firstChild == null) {
                                                DelegatableNodeKt.addLayoutNodeChildren(branches, root);
                                            } else {
                                                branches.add(firstChild);
                                            }
                                            while (branches.isNotEmpty()) {
                                                // Removing the last entry takes the most recently
                                                // added branch first, so the walk goes depth-first.
                                                Modifier.Node branch = (Modifier.Node) branches.removeAt(branches.size - 1);
                                                if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                    DelegatableNodeKt.addLayoutNodeChildren(branches, branch);
                                                    continue;
                                                }
                                                // Follows child links along the branch until it
                                                // reaches the first node whose own kindSet has the
                                                // bit.
                                                for (; branch != null; branch = branch.child) {
                                                    if ((branch.kindSet & 0x400) != 0) {
                                                        MutableVector delegates = null;
                                                        // Same delegate walk as for the properties node
                                                        // itself, using delegates as its stack.
                                                        while (branch != null) {
                                                            if (branch instanceof FocusTargetNode) {
                                                                // Targets below the properties node are queued too,
                                                                // so one properties change queues every target the
                                                                // walk reaches.
                                                                targetNodes.add((FocusTargetNode) branch);
                                                            } else if ((branch.kindSet & 0x400) != 0 && branch instanceof DelegatingNode) {
                                                                Modifier.Node delegate = ((DelegatingNode) branch).delegate;
                                                                int delegateMatches = 0;
                                                                for (; delegate != null; delegate = delegate.child) {
                                                                    if ((delegate.kindSet & 0x400) != 0) {
                                                                        if (++delegateMatches == 1) {
                                                                            branch = delegate;
                                                                        } else {
                                                                            if (delegates == null) {
                                                                                delegates = new MutableVector(new Modifier.Node[16]);
                                                                            }
                                                                            if (branch != null) {
                                                                                delegates.add(branch);
                                                                                branch = null;
                                                                            }
                                                                            delegates.add(delegate);
                                                                        }
                                                                    }
                                                                }
                                                                if (delegateMatches == 1) {
                                                                    continue;
                                                                }
                                                            }
                                                            branch = DelegatableNodeKt.pop(delegates);
                                                        }
                                                        // Only the first chain with the 0x400 bit under each
                                                        // branch is handled; the rest of that sibling list
                                                        // is not walked.
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Moves the next slot's byte into the low eight bits. The
                                    // sign-filling shift has no effect on the result, because only
                                    // the low byte is tested.
                                    slots >>= 8;
                                }
                                // A slot count below 8 means this was the last group, so scanning
                                // stops.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            // This ends the scan after the last group even when the empty-group
                            // test skipped it, since slotCount is only set inside that test.
                            if (group == propertiesLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Cleared right after its pass, so the emptiness check at the end holds.
                    propertiesNodes.clear();
                    // focusTargetsWithInvalidatedFocusEvents collects the targets an event node
                    // deferred to. It is read in the target pass and cleared only after it.
                    MutableScatterSet eventNodes = invalidationManager.focusEventNodes;
                    Object[] eventElements = eventNodes.elements;
                    long[] eventMetadata = eventNodes.metadata;
                    int eventLastGroup = eventMetadata.length - 2;
                    MutableScatterSet changedTargets = invalidationManager.focusTargetsWithInvalidatedFocusEvents;
                    if (eventLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = eventMetadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - eventLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        // Each element must be a FocusEventModifierNode that is
                                        // also a Modifier.Node, or a cast throws.
                                        FocusEventModifierNode eventNode = (FocusEventModifierNode) eventElements[(group << 3) + slot];
                                        Modifier.Node eventModifierNode = (Modifier.Node) eventNode;
                                        Modifier.Node current = eventModifierNode.node;
                                        // Inactive is the state sent both for an unattached node
                                        // and for a node with no target in reach.
                                        FocusStateImpl inactive = FocusStateImpl.Inactive;
                                        // An unattached event node is set straight to the inactive
                                        // state without a traversal.
                                        if (!current.isAttached) {
                                            eventNode.onFocusEvent(inactive);
                                        } else {
                                            // Holds the last target met in the node itself or
                                            // below it. Once a second one appears, multipleTargets
                                            // takes over the choice of state.
                                            FocusTargetNode focusTarget = null;
                                            MutableVector stack = null;
                                            // Stays 1 unless a target below this event node is itself pending.
                                            int needsEvent = 1;
                                            // Targets in the node's own delegates and in its
                                            // descendants count together.
                                            int multipleTargets = 0;
                                            while (current != null) {
                                                if (current instanceof FocusTargetNode) {
                                                    FocusTargetNode target = (FocusTargetNode) current;
                                                    // Example: with targets T1 then T2, focusTarget is
                                                    // null at T1, so multipleTargets stays 0. At T2 it
                                                    // becomes 1.
                                                    if (focusTarget != null) {
                                                        multipleTargets = 1;
                                                    }
                                                    // A target also waiting in targetNodes is handed to
                                                    // the target pass through changedTargets, and this
                                                    // node skips its own update.
                                                    if (targetNodes.contains(target)) {
                                                        // changedTargets is a set, so a target reached from
                                                        // several event nodes appears in it once.
                                                        changedTargets.add(target);
                                                        // Once cleared, needsEvent stays 0 for the rest of
                                                        // this node's walk, even if later targets are not
                                                        // pending.
                                                        needsEvent = 0;
                                                    }
                                                    focusTarget = target;
                                                } else if ((current.kindSet & 0x400) != 0 && current instanceof DelegatingNode) {
                                                    Modifier.Node child = ((DelegatingNode) current).delegate;
                                                    int matches = 0;
                                                    for (; child != null; child = child.child) {
                                                        if ((child.kindSet & 0x400) != 0) {
                                                            if (++matches == 1) {
                                                                current = child;
                                                            } else {
                                                                if (stack == null) {
                                                                    stack = new MutableVector(new Modifier.Node[16]);
                                                                }
                                                                if (current != null) {
                                                                    stack.add(current);
                                                                    current = null;
                                                                }
                                                                stack.add(child);
                                                            }
                                                        }
                                                    }
                                                    if (matches == 1) {
                                                        continue;
                                                    }
                                                }
                                                current = DelegatableNodeKt.pop(stack);
                                            }
                                            // Second phase for this event node: the same
                                            // descendant walk as in the properties pass, now
                                            // checking each target against targetNodes.
                                            Modifier.Node root = eventModifierNode.node;
                                            if (!root.isAttached) {
                                                throw new IllegalStateException("visitChildren called on an unattached node");
                                            }
                                            MutableVector branches = new MutableVector(new Modifier.Node[16]);
                                            Modifier.Node firstChild = root.child;
                                            if (firstChild == null) {
                                                DelegatableNodeKt.addLayoutNodeChildren(branches, root);
                                            } else {
                                                branches.add(firstChild);
                                            }
                                            while (branches.isNotEmpty()) {
                                                Modifier.Node branch = (Modifier.Node) branches.removeAt(branches.size - 1);
                                                if ((branch.aggregateChildKindSet & 0x400) == 0) {
                                                    DelegatableNodeKt.addLayoutNodeChildren(branches, branch);
                                                } else {
                                                    for (; branch != null; branch = branch.child) {
                                                        if ((branch.kindSet & 0x400) != 0) {
                                                            MutableVector delegates = null;
                                                            while (branch != null) {
                                                                if (branch instanceof FocusTargetNode) {
                                                                    FocusTargetNode target = (FocusTargetNode) branch;
                                                                    if (focusTarget != null) {
                                                                        multipleTargets = 1;
                                                                    }
                                                                    // A pending descendant also clears needsEvent and is
                                                                    // added to changedTargets, just like a pending
                                                                    // target in the node's own delegates.
                                                                    if (targetNodes.contains(target)) {
                                                                        changedTargets.add(target);
                                                                        needsEvent = 0;
                                                                    }
                                                                    focusTarget = target;
                                                                } else if ((branch.kindSet & 0x400) != 0
                                                                        && branch instanceof DelegatingNode) {
                                                                    Modifier.Node delegate = ((DelegatingNode) branch).delegate;
                                                                    int delegateMatches = 0;
                                                                    for (; delegate != null; delegate = delegate.child) {
                                                                        if ((delegate.kindSet & 0x400) != 0) {
                                                                            if (++delegateMatches == 1) {
                                                                                branch = delegate;
                                                                            } else {
                                                                                if (delegates == null) {
                                                                                    delegates = new MutableVector(new Modifier.Node[16]);
                                                                                }
                                                                                if (branch != null) {
                                                                                    delegates.add(branch);
                                                                                    branch = null;
                                                                                }
                                                                                delegates.add(delegate);
                                                                            }
                                                                        }
                                                                    }
                                                                    if (delegateMatches == 1) {
                                                                        continue;
                                                                    }
                                                                }
                                                                branch = DelegatableNodeKt.pop(delegates);
                                                            }
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                            if (needsEvent != 0) {
                                                // Several targets take the combined state from
                                                // FocusEventModifierNodeKt.getFocusState, one target gives its own state,
                                                // and none gives inactive.
                                                eventNode.onFocusEvent(multipleTargets != 0 ? FocusEventModifierNodeKt.getFocusState(eventNode) : focusTarget != null ? focusTarget.getFocusState() : inactive);
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == eventLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    eventNodes.clear();
                    // Target pass: an attached target is updated by invalidateFocus, and
                    // refreshFocusEventNodes runs only when that changed its state or an event node
                    // deferred to it.
                    Object[] targetElements = targetNodes.elements;
                    long[] targetMetadata = targetNodes.metadata;
                    int targetLastGroup = targetMetadata.length - 2;
                    if (targetLastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = targetMetadata[group];
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - targetLastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        // Any element that is not a FocusTargetNode makes this
                                        // cast throw.
                                        FocusTargetNode target = (FocusTargetNode) targetElements[(group << 3) + slot];
                                        // A detached target is skipped here but still removed by
                                        // the clear below, so its pending invalidation is dropped.
                                        if (target.isAttached) {
                                            // Read before invalidateFocus so a change can be detected
                                            // afterwards.
                                            FocusStateImpl previousState = target.getFocusState();
                                            // invalidateFocus may change the target's focus state,
                                            // which the next check compares by reference against
                                            // the state read before it.
                                            target.invalidateFocus();
                                            // A target whose state changed, or one in
                                            // changedTargets because an event node skipped its own
                                            // update for it, gets refreshFocusEventNodes. An
                                            // unchanged target that no event node deferred to gets
                                            // nothing.
                                            if (previousState != target.getFocusState() || changedTargets.contains(target)) {
                                                FocusEventModifierNodeKt.refreshFocusEventNodes(target);
                                            }
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == targetLastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Both target sets are cleared, and invalidateOwnerFocusState runs, before the
                    // checks below, so a failed check does not leave stale entries behind.
                    targetNodes.clear();
                    changedTargets.clear();
                    // invalidateOwnerFocusState runs once per flush, even when all three sets were
                    // already empty.
                    invalidationManager.invalidateOwnerFocusState.invoke();
                    // These checks run after every set is cleared; each message names the set that
                    // failed.
                    if (!propertiesNodes.isEmpty()) {
                        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException("Unprocessed FocusProperties nodes");
                        // throw null would raise NullPointerException only if the helper returned,
                        // and it also ends the branch for Java's flow rules.
                        throw null;
                    }
                    if (!eventNodes.isEmpty()) {
                        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException("Unprocessed FocusEvent nodes");
                        throw null;
                    }
                    if (!targetNodes.isEmpty()) {
                        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException("Unprocessed FocusTarget nodes");
                        throw null;
                    }
                    return unit;
                }
            case 14:
                {
                    // The receiver must be a FocusOwnerImpl.
                    FocusOwnerImpl focusOwner = (FocusOwnerImpl) this.receiver;
                    // onClearFocusForOwner.invoke() runs only while rootFocusNode is in the inactive state.
                    if (focusOwner.rootFocusNode.getFocusState() == FocusStateImpl.Inactive) {
                        // Any other root state leaves onClearFocusForOwner unrun.
                        focusOwner.onClearFocusForOwner.invoke();
                    }
                    return unit;
                }
            case 15:
                {
                    // The receiver must be a View. A session found here is wrapped together with
                    // this same view.
                    View view = (View) this.receiver;
                    // The call with 1 is made only on API 30 and above, and the capture session is
                    // only read on 29 and above.
                    if (Build.VERSION.SDK_INT >= 30) {
                        // Passing 1 marks the view as important for content capture, which is done
                        // before the session is read.
                        ViewCompatShims.Api30Impl.setImportantForContentCapture(view, 1);
                    }
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentCaptureSession contentCaptureSession = ViewCompatShims.Api29Impl.getContentCaptureSession(view);
                        if (contentCaptureSession != null) {
                            // This branch returns an object rather than Unit, so its caller must
                            // handle a nullable ContentCaptureSessionCompat.
                            return new ContentCaptureSessionCompat(contentCaptureSession, view);
                        }
                    }
                    // Returns null below API 29 or when the view has no capture session.
                    return null;
                }
            case 16:
                {
                    AndroidComposeView composeView = (AndroidComposeView) this.receiver;
                    // Focus is cleared only when the view or a child holds it.
                    if (composeView.isFocused() || composeView.hasFocus()) {
                        // clearFocus is called on the compose view itself, even when the focus is
                        // held by a descendant.
                        composeView.clearFocus();
                    }
                    return unit;
                }
            default:
                // Every label without its own case falls back to onFetchFocusRect(), and its result is returned
                // instead of unit.
                return ((AndroidComposeView) this.receiver).onFetchFocusRect();
        }
    }
}
