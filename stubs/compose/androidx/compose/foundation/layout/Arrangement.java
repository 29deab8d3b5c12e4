// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Arrangement: Top, and spacedBy's
// SpacedAligned.
package androidx.compose.foundation.layout;

public final class Arrangement {
    public static final Vertical Top = new Vertical() {
    };

    public interface Vertical {
    }

    public static final class SpacedAligned {
        public SpacedAligned(float space) {
        }
    }
}
