// Stand-in for Jetpack Compose UI's throwIllegalStateException, which the focus internals in
// app.pairing.BoundFunctionReference call.
package androidx.compose.ui.internal;

public final class InlineClassHelperKt {
    public static void throwIllegalStateException(String message) {
        throw new IllegalStateException(message);
    }
}
