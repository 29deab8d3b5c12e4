// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: MutableVector (type only).
package P;

public final class d_2 {
    public int f;

    public d_2(Object[] content) {
        throw new UnsupportedOperationException();
    }

    public void b(Object element) {
    }

    public boolean n() {
        return false;
    }

    public Object p(int index) {
        return null;
    }
}
