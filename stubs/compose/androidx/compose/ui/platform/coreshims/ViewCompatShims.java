// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ViewCompatShims' API 29 and 30
// helpers (type only).
package androidx.compose.ui.platform.coreshims;

public final class ViewCompatShims {
    public static final class Api29Impl {
        public static android.view.contentcapture.ContentCaptureSession getContentCaptureSession(android.view.View view) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Api30Impl {
        public static void setImportantForContentCapture(android.view.View view, int mode) {
            throw new UnsupportedOperationException();
        }
    }
}
