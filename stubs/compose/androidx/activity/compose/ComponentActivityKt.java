// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: setContent.
// The content is kept in standin.Screen, which composes it when the screen is read.
package androidx.activity.compose;

import android.app.Activity;

import kotlin.jvm.functions.Function2;

public final class ComponentActivityKt {
    public static void setContent(Activity activity, Function2<Object, Object, ?> content) {
        standin.Screen.set(activity, content);
    }
}
