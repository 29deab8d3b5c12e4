// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ViewCompatShims.getContentCaptureSession (type only).
package B0;

public final class f_2 {
    public static android.view.contentcapture.ContentCaptureSession a(android.view.View view) {
        throw new UnsupportedOperationException();
    }
}
