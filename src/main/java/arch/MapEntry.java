/*
 * One IterableMap node: a fixed key and value, with links to its neighbours.
 */
package arch;

public final class MapEntry {
    public final Object key;
    public final Object value;
    public MapEntry next;
    public MapEntry previous;

    public MapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }
}
