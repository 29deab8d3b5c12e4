// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: ProvidableCompositionLocal (with its one value).
package N;

public final class Q0_2 {
    public final Object value;

    public Q0_2(Object value) {
        this.value = value;
    }
}
