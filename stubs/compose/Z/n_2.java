// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: Modifier.Node (type only).
package Z;

public abstract class n_2 {
    public n_2 d;
    public boolean p;
    public int f_3;
    public int g;
    public n_2 i;
}
