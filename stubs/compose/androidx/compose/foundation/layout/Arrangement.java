// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Arrangement's
// spacedBy (SpacedAligned).
package androidx.compose.foundation.layout;

public final class Arrangement {
    public static final class SpacedAligned {
        public SpacedAligned(float space) {
        }
    }
}
