// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: CircularProgressIndicator.
package K;

import standin.Node;

public final class w0_2 {
    public static void a(Z.o_2 modifier, long color, float strokeWidth, long trackColor, int strokeCap, N.p_2 composer, int changed) {
        composer.current().children.add(new Node("progress"));
    }
}
