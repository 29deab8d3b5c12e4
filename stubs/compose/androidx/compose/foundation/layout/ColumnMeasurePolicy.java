// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: a column's MeasurePolicy.
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.MeasurePolicy;

public final class ColumnMeasurePolicy implements MeasurePolicy {
}
