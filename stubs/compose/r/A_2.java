// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: MutableScatterSet (type only).
package r;

public abstract class A_2 {
    public long[] a;
    public Object[] b;

    public abstract boolean a(Object element);

    public abstract void b();

    public abstract boolean c(Object element);

    public abstract boolean g();
}
