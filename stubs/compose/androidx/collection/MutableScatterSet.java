// Stand-in for androidx.collection's MutableScatterSet (type only).
package androidx.collection;

/**
 * Abstract with no constructor, unlike the library's concrete class.
 */
public abstract class MutableScatterSet {
    public long[] metadata;
    public Object[] elements;

    public abstract boolean add(Object element);

    public abstract void clear();

    public abstract boolean contains(Object element);

    public abstract boolean isEmpty();
}
