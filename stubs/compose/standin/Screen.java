// Stand-in for Jetpack Compose's renderer (stubs/compose): the content an Activity set, composed
// afresh from the current state whenever it is read, printed as text lines and pressed by label.
// This is the API that tests and the console host use: Screen.of(activity).lines(), click, type.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class Screen {
    private static final Map<Object, Screen> SCREENS = new WeakHashMap<>();

    private final Function2<Object, Object, ?> content;
    private final Map<Object, Object> remembered = new HashMap<>();
    private final Set<Object> used = new HashSet<>();

    private Screen(Function2<Object, Object, ?> content) {
        this.content = content;
    }

    /** setContent: the owner (an Activity) now shows content. */
    public static synchronized void set(Object owner, Function2<Object, Object, ?> content) {
        SCREENS.put(owner, new Screen(content));
    }

    /** The screen the owner set, or null before setContent. */
    public static synchronized Screen of(Object owner) {
        return SCREENS.get(owner);
    }

    /** One composition pass over the current state. Values remembered by a pass that left the
     *  composition (not asked for again) are forgotten, as Compose forgets them. */
    public synchronized Node compose() {
        Node root = new Node("column");
        used.clear();
        content.invoke(new Composer(this, root), 0);
        remembered.keySet().retainAll(used);
        return root;
    }

    /** remember { factory() }, keyed by the caller's lambda class (one per call site). */
    public synchronized Object remember(Function0<?> factory) {
        Object key = factory.getClass();
        used.add(key);
        if (!remembered.containsKey(key)) {
            remembered.put(key, factory.invoke());
        }
        return remembered.get(key);
    }

    public List<String> lines() {
        List<String> out = new ArrayList<>();
        compose().print(out, "");
        return out;
    }

    @Override
    public String toString() {
        return String.join("\n", lines());
    }

    /** The button with this label (inside the dialog while one is shown). */
    public Node button(String label) {
        return find("button", label);
    }

    /** The text field with this label. */
    public Node field(String label) {
        return find("field", label);
    }

    public void click(String label) {
        Node button = button(label);
        if (!button.enabled) {
            throw new IllegalStateException("\"" + label + "\" is disabled");
        }
        button.onClick.invoke();
    }

    /** Replaces the field's text, as typing it in full does. */
    public void type(String label, String text) {
        Node field = field(label);
        if (!field.enabled) {
            throw new IllegalStateException("\"" + label + "\" is disabled");
        }
        field.onValueChange.invoke(text);
    }

    /** The back key or a press outside while a dialog shows: its dismiss request. False when none shows. */
    public boolean dismiss() {
        List<Node> dialogs = new ArrayList<>();
        compose().find("dialog", dialogs);
        if (dialogs.isEmpty()) {
            return false;
        }
        dialogs.get(dialogs.size() - 1).onClick.invoke();
        return true;
    }

    private Node find(String kind, String label) {
        Node root = compose();
        List<Node> dialogs = new ArrayList<>();
        root.find("dialog", dialogs);
        List<Node> found = new ArrayList<>();
        (dialogs.isEmpty() ? root : dialogs.get(dialogs.size() - 1)).find(kind, found);
        List<String> seen = new ArrayList<>();
        for (Node node : found) {
            String name = kind.equals("field") ? node.text : node.label();
            if (label.equals(name)) {
                return node;
            }
            seen.add(name);
        }
        throw new IllegalArgumentException("no " + kind + " \"" + label + "\" on screen; there are " + seen);
    }
}
