// Stand-in for Jetpack Compose's renderer (stubs/compose): one recorded element of a screen.
package standin;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Node {
    /** column, row, text, icon, progress, button, field, card, topbar, dialog. */
    public String kind;
    /** A text's or icon's text; a field's or the top bar's label. */
    public String text;
    public String supportingText;
    public String value;
    public boolean enabled = true;
    public boolean error;
    public Function0<?> onClick;
    public Function1<Object, ?> onValueChange;
    public final List<Node> children = new ArrayList<>();

    public Node(String kind) {
        this.kind = kind;
    }

    public Node(String kind, String text) {
        this.kind = kind;
        this.text = text;
    }

    /** The texts and icon descriptions inside, joined by spaces: a button's label. */
    public String label() {
        StringBuilder out = new StringBuilder();
        collect(out);
        return out.toString();
    }

    private void collect(StringBuilder out) {
        if (text != null && (kind.equals("text") || kind.equals("icon"))) {
            out.append(out.length() == 0 ? "" : " ").append(text);
        } else if (kind.equals("progress")) {
            out.append(out.length() == 0 ? "" : " ").append("\u2026");
        }
        for (Node child : children) {
            child.collect(out);
        }
    }

    void print(List<String> out, String indent) {
        switch (kind) {
            case "text":
            case "icon":
                out.add(indent + text);
                break;
            case "progress":
                out.add(indent + "(working\u2026)");
                break;
            case "button":
                out.add(indent + line());
                break;
            case "field":
                out.add(indent + line());
                if (supportingText != null) {
                    out.add(indent + "  " + supportingText);
                }
                break;
            case "card":
                for (Node child : children) {
                    child.print(out, indent + "| ");
                }
                break;
            case "topbar": {
                StringBuilder bar = new StringBuilder("== " + text + " ==");
                for (Node child : buttons()) {
                    bar.append("  ").append(child.line());
                }
                out.add(indent + bar);
                break;
            }
            case "dialog":
                out.add(indent + "+-- dialog");
                for (Node child : children) {
                    child.print(out, indent + "| ");
                }
                out.add(indent + "+--");
                break;
            case "row":
                if (children.stream().allMatch(c -> c.children.isEmpty() || c.kind.equals("button"))) {
                    StringBuilder row = new StringBuilder();
                    for (Node child : children) {
                        row.append(row.length() == 0 ? "" : "  ").append(child.line());
                    }
                    if (row.length() > 0) {
                        out.add(indent + row);
                    }
                    break;
                }
                // falls through: a row with nested layout prints like a column
            default:
                for (Node child : children) {
                    child.print(out, indent);
                }
        }
    }

    /** One element on one line. */
    String line() {
        switch (kind) {
            case "button":
                return "[ " + label() + " ]" + (enabled ? "" : " (disabled)");
            case "field":
                return text + ": [" + value + "]" + (enabled ? "" : " (disabled)") + (error ? " (error)" : "");
            case "progress":
                return "(working\u2026)";
            default:
                return text == null ? label() : text;
        }
    }

    List<Node> buttons() {
        List<Node> found = new ArrayList<>();
        for (Node child : children) {
            if (child.kind.equals("button")) {
                found.add(child);
            } else {
                found.addAll(child.buttons());
            }
        }
        return found;
    }

    void find(String kind, List<Node> found) {
        if (this.kind.equals(kind)) {
            found.add(this);
        }
        for (Node child : children) {
            child.find(kind, found);
        }
    }
}
