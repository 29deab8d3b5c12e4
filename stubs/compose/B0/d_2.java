// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ContentCaptureSessionCompat (type only).
package B0;

public final class d_2 {
    public d_2(android.view.contentcapture.ContentCaptureSession session, android.view.View view) {
    }
}
