// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ComposeUiNode.Constructor.
package x0;

public final class n_2 {
}
