// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ComposeUiNode.Companion.
package x0;

public final class j_2 {
    public static final j_2 b = new j_2();
}
