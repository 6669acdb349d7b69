package collection;

/**
 * Values under long keys. A removed value is marked DELETED and mGarbage set;
 * size() and valueAt() first squeeze the marked slots out.
 */
public class LongSparseArray {
    public static final Object DELETED = new Object();

    public Object[] mValues = new Object[10];
    public boolean mGarbage;
    private int size;

    public int size() {
        gc();
        return size;
    }

    public Object valueAt(int index) {
        gc();
        return mValues[index];
    }

    private void gc() {
        if (!mGarbage) {
            return;
        }
        int kept = 0;
        for (int i = 0; i < size; i++) {
            if (mValues[i] != DELETED) {
                mValues[kept++] = mValues[i];
            }
        }
        for (int i = kept; i < size; i++) {
            mValues[i] = null;
        }
        size = kept;
        mGarbage = false;
    }
}
