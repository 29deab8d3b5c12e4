// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Alignment and its constants.
package androidx.compose.ui;

public interface Alignment {
    interface Horizontal {
    }

    interface Vertical {
    }

    final class Companion {
        public static final Alignment Center = new Alignment() {
        };
        public static final Vertical Top = new Vertical() {
        };
        public static final Horizontal Start = new Horizontal() {
        };
        public static final Horizontal CenterHorizontally = new Horizontal() {
        };

        private Companion() {
        }
    }
}
