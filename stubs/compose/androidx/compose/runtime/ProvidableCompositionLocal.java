// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ProvidableCompositionLocal (with its one value).
package androidx.compose.runtime;

public final class ProvidableCompositionLocal {
    public final Object value;

    public ProvidableCompositionLocal(Object value) {
        this.value = value;
    }
}
