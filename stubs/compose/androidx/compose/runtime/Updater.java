// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Updater.set; the measure policy names the layout node's kind.
package androidx.compose.runtime;

public final class Updater {
    public static void set(Composer composer, x0.h setter, Object value) {
        if (setter == x0.i_2.e) {
            composer.current().kind = value instanceof z.L_2 ? "row" : "column";
        }
    }

    /** Updater.set of the composite key hash, outlined by R8: a no-op here. */
    public static void set(int key, Composer composer, int key2, x0.h setter) {
    }
}
