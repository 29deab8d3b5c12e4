// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the Composer.
// No layout, no drawing: one pass runs the composable lambdas and records what they emit as a tree
// of standin.Node (texts, buttons, text fields, cards, the top bar, the dialog), which
// standin.Screen prints and presses. Each read of a screen is a new pass over the current state,
// so groups, skipping and the slot table are not needed: nothing is skipped (getSkipping() is false)
// and rememberedValue() always answers Empty, so the lambdas rebuild their cached callbacks on every pass.
package androidx.compose.runtime;

import java.util.ArrayDeque;

import standin.Node;
import standin.Screen;
import kotlin.jvm.functions.Function0;

public class Composer {
    /** compositeKeyHash: unused here. */
    public int compositeKeyHash;
    /** inserting: every pass builds its nodes anew. */
    public boolean inserting = true;

    public final Screen screen;
    private final ArrayDeque<Node> open = new ArrayDeque<>();

    public Composer(Screen screen, Node root) {
        this.screen = screen;
        open.push(root);
    }

    public boolean changed(Object value) {
        return false;
    }

    public boolean changedInstance(Object value) {
        return false;
    }

    public boolean getSkipping() {
        return false;
    }

    public void skipToGroupEnd() {
    }

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return null;
    }

    /** Opens a layout node; Updater.set names its kind, end(true) closes it. */
    public void startReusableNode() {
        open(new Node("column"));
    }

    public void createNode(Function0 factory) {
    }

    public void useNode() {
    }

    public Object rememberedValue() {
        return Companion.Empty;
    }

    public void updateRememberedValue(Object value) {
    }

    public void startReplaceGroup(int key) {
    }

    public void end(boolean isNode) {
        if (isNode) {
            close();
        }
    }

    public Object consume(ProvidableCompositionLocal local) {
        return local.value;
    }

    public Node current() {
        return open.peek();
    }

    public Node open(Node node) {
        open.peek().children.add(node);
        open.push(node);
        return node;
    }

    public void close() {
        open.pop();
    }

    /** Runs a slot lambda into a detached node and returns the text it emitted (null for no slot). */
    public String textOf(kotlin.jvm.functions.Function2<Object, Object, ?> slot) {
        if (slot == null) {
            return null;
        }
        Node holder = new Node("column");
        open.push(holder);
        slot.invoke(this, 0);
        open.pop();
        return holder.label();
    }

    /** Composer.Companion: Empty, what rememberedValue() answers for a slot never written. */
    public static final class Companion {
        public static final Object Empty = new Object();
    }
}
