// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: fillMaxSize, fillMaxWidth, height and size.
package androidx.compose.foundation.layout;

import Z.o_2;

public final class b_2 {
    public static final FillElement a = new FillElement();
    public static final FillElement b = new FillElement();

    public static o_2 b(o_2 modifier, float height) {
        return modifier;
    }

    public static o_2 f(o_2 modifier, float size) {
        return modifier;
    }
}
