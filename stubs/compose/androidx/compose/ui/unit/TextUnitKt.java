// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: TextUnit (sp).
package androidx.compose.ui.unit;

public final class TextUnitKt {
    public static long getSp(int sp) {
        return sp;
    }
}
