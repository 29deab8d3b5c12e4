// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ContentCaptureSessionCompat (type only).
package androidx.compose.ui.platform.coreshims;

public final class ContentCaptureSessionCompat {
    public ContentCaptureSessionCompat(android.view.contentcapture.ContentCaptureSession session, android.view.View view) {
    }
}
