// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: the change list's Operation (type only).
package O;

public abstract class C_2 {
    public C_2(int ints, int objects, int mask) {
    }

    public abstract void a(G.o_2<?> container, H3.f_2 applier, N.F0_2 slots, N.t_2 rememberManager);
}
