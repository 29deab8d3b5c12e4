// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: PaddingValues.
package androidx.compose.foundation.layout;

public final class PaddingValues {
}
