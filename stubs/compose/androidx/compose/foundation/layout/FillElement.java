// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FillElement.
package androidx.compose.foundation.layout;

public final class FillElement implements Z.o_2 {
}
