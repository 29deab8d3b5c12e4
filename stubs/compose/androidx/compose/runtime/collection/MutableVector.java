// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: MutableVector (type only).
package androidx.compose.runtime.collection;

public final class MutableVector {
    public int size;

    public MutableVector(Object[] content) {
        throw new UnsupportedOperationException();
    }

    public void add(Object element) {
    }

    public boolean isNotEmpty() {
        return false;
    }

    public Object removeAt(int index) {
        return null;
    }
}
