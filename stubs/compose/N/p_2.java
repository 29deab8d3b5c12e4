// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the Composer.
// No layout, no drawing: one pass runs the composable lambdas and records what they emit as a tree
// of standin.Node (texts, buttons, text fields, cards, the top bar, the dialog), which
// standin.Screen prints and presses. Each read of a screen is a new pass over the current state,
// so groups, skipping and the slot table are not needed: nothing is skipped (x() is false) and
// G() always answers Empty, so the lambdas rebuild their cached callbacks on every pass.
package N;

import java.util.ArrayDeque;

import standin.Node;
import standin.Screen;

public class p_2 {
    /** compositeKeyHash: unused here. */
    public int P;
    /** inserting: every pass builds its nodes anew. */
    public boolean O_3 = true;

    public final Screen screen;
    private final ArrayDeque<Node> open = new ArrayDeque<>();

    public p_2(Screen screen, Node root) {
        this.screen = screen;
        open.push(root);
    }

    public boolean f(Object value) {
        return false;
    }

    public boolean h(Object value) {
        return false;
    }

    public boolean x() {
        return false;
    }

    public void L() {
    }

    public l0 m() {
        return null;
    }

    /** Opens a layout node; N.d_2.M names its kind, p(true) closes it. */
    public void T() {
        open(new Node("column"));
    }

    public void l(x0.n_2 factory) {
    }

    public void c0() {
    }

    public Object G() {
        return l_2.a;
    }

    public void Z(Object value) {
    }

    public void Q(int key) {
    }

    public void p(boolean node) {
        if (node) {
            close();
        }
    }

    public Object k(Q0_2 local) {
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
}
