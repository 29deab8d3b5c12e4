// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: DelegatingNode (type only).
package x0;

public abstract class m_2 extends Z.n_2 {
    public Z.n_2 r;
}
