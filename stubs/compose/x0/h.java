// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: a node property setter.
package x0;

public final class h {
}
