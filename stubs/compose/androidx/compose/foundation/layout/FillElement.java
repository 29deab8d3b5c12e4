// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: FillElement.
package androidx.compose.foundation.layout;

import androidx.compose.ui.Modifier;

public final class FillElement implements Modifier {
}
