// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ComposeUiNode.Companion: the node
// constructor and the node property setters (static, so that Kotlin reaches them through the
// class; Java reads ComposeUiNode.Companion as the field).
package androidx.compose.ui.node;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface ComposeUiNode {
    Companion Companion = new Companion();

    final class Companion {
        public static final Function0<Object> Constructor = () -> null;
        public static final Function2<Object, Object, Unit> SetModifier = (node, value) -> Unit.INSTANCE;
        public static final Function2<Object, Object, Unit> SetResolvedCompositionLocals = (node, value) -> Unit.INSTANCE;
        public static final Function2<Object, Object, Unit> SetMeasurePolicy = (node, value) -> Unit.INSTANCE;
        public static final Function2<Object, Object, Unit> SetCompositeKeyHash = (node, value) -> Unit.INSTANCE;

        private Companion() {
        }
    }
}
