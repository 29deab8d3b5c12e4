// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CardColors.
package androidx.compose.material3;

public final class CardColors {
}
