// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier.padding.
package androidx.compose.foundation.layout;

import Z.o_2;

public final class a_2 {
    public static o_2 c(o_2 modifier, z.G_2 padding) {
        return modifier;
    }

    public static o_2 d(o_2 modifier, float all) {
        return modifier;
    }

    public static o_2 f(o_2 modifier, float horizontal, float vertical, int mask) {
        return modifier;
    }
}
