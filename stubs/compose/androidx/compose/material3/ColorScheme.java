// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ColorScheme (the fields the screens read).
package androidx.compose.material3;

public final class ColorScheme {
    public long onPrimary;
    public long surfaceVariant;
    public long onSurfaceVariant;
    public long error;
    public long errorContainer;
    public long onErrorContainer;
}
