// Stand-in for Jetpack Compose (runtime, ui, foundation, material3) and its renderer: androidx.collection's
// MutableScatterSet (type only).
package androidx.collection;

public abstract class MutableScatterSet {
    public long[] metadata;
    public Object[] elements;

    public abstract boolean add(Object element);

    public abstract void clear();

    public abstract boolean contains(Object element);

    public abstract boolean isEmpty();
}
