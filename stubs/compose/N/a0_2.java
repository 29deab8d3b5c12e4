// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: MutableState.
package N;

public interface a0_2 extends P0_2 {
    void setValue(Object value);
}
