/*
 * Keeps key/value entries in a doubly linked list from start to end, and finds a key by a linear
 * search with equals, so lookup time grows with size. Stored keys must be non-null, since find
 * calls equals on them. values returns the values in list order.
 */
package arch;

import java.util.ArrayList;

/**
 * A map that keeps its entries in the order they were added.
 */
public final class IterableMap {
    public MapEntry start;
    public MapEntry end;
    public int size;

    public MapEntry find(Object key) {
        for (MapEntry entry = start; entry != null; entry = entry.next) {
            if (entry.key.equals(key)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Unlinks the key's entry; returns its value, or null.
     */
    public Object remove(Object key) {
        MapEntry entry = find(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (entry.previous == null) {
            start = entry.next;
        } else {
            entry.previous.next = entry.next;
        }
        if (entry.next == null) {
            // Removing the last entry moves end back, and removing the only entry leaves both
            // start and end null.
            end = entry.previous;
        } else {
            entry.next.previous = entry.previous;
        }
        return entry.value;
    }

    public ArrayList values() {
        ArrayList values = new ArrayList(size);
        for (MapEntry entry = start; entry != null; entry = entry.next) {
            values.add(entry.value);
        }
        return values;
    }
}
