/*
 * A map held in parallel key and value arrays, where slot i of one matches slot i of the other.
 * Entries stay in insertion order, and every lookup is a linear scan with Objects.equals, so a
 * null key works like any other key.
 */
package collection;

import java.util.Arrays;
import java.util.Objects;

/**
 * Map kept in two parallel arrays, in insertion order; lookups scan the keys.
 */
public class SimpleArrayMap {
    private Object[] keys = new Object[4];
    private Object[] values = new Object[4];
    private int size;

    // -1 when absent.
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            // Objects.equals also matches a null key against a stored null key.
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object valueAt(int index) {
        return values[index];
    }

    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : defaultValue;
    }

    // Returns the previous value, or null.
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        // When the arrays are full they double in size; for example, 4 slots grow to 8 on the
        // fifth distinct key.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    // Returns the removed value, or null.
    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public Object removeAt(int index) {
        Object old = values[index];
        // size is decremented first, so moved counts the entries after index. Removing index 1 of
        // 4 entries shifts 2 entries left.
        int moved = --size - index;
        System.arraycopy(keys, index + 1, keys, index, moved);
        System.arraycopy(values, index + 1, values, index, moved);
        // Clears the freed last slot so the arrays keep no reference to the removed entry.
        keys[size] = null;
        values[size] = null;
        return old;
    }
}
