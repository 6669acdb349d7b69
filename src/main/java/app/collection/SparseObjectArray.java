package app.collection;

/**
 * Objects under int keys; the first size slots of values are in use.
 */
public class SparseObjectArray {
    public int size;
    public Object[] values = new Object[10];
}
