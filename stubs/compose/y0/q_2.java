// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: AndroidComposeView (type only).
package y0;

public abstract class q_2 extends android.view.View {
    public q_2(android.content.Context context) {
        super(context);
    }

    public abstract Object u();
}
