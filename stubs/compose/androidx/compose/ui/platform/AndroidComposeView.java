// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: AndroidComposeView (type only).
package androidx.compose.ui.platform;

public abstract class AndroidComposeView extends android.view.View {
    public AndroidComposeView(android.content.Context context) {
        super(context);
    }

    public abstract Object onFetchFocusRect();
}
