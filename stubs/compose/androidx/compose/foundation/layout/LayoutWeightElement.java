// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: LayoutWeightElement.
package androidx.compose.foundation.layout;

public final class LayoutWeightElement implements Z.o_2 {
    public LayoutWeightElement(float weight, boolean fill) {
    }
}
