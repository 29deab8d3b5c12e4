// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CardColors.
package K;

public final class C_2 {
}
