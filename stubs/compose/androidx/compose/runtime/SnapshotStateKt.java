// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer:
// collectAsState and mutableStateOf. Every read of a screen composes again, so a state only has
// to answer its current value.
package androidx.compose.runtime;

import kotlinx.coroutines.flow.StateFlow;

public final class SnapshotStateKt {
    public static MutableState collectAsState(StateFlow<?> flow, Composer composer) {
        return new MutableState() {
            public Object getValue() {
                return flow.getValue();
            }

            public void setValue(Object value) {
                throw new UnsupportedOperationException("collectAsState is read-only");
            }
        };
    }

    public static MutableState mutableStateOf(Object initial) {
        return new MutableState() {
            private volatile Object value = initial;

            public Object getValue() {
                return value;
            }

            public void setValue(Object value) {
                this.value = value;
            }
        };
    }
}
