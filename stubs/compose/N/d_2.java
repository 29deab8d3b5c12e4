// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Updater.set; the measure policy names the layout node's kind.
package N;

public final class d_2 {
    public static void M(p_2 composer, x0.h setter, Object value) {
        if (setter == x0.i_2.e) {
            composer.current().kind = value instanceof z.L_2 ? "row" : "column";
        }
    }
}
