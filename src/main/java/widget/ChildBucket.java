package widget;

import java.util.BitSet;

/**
 * Growable bit set of child slots, a set bit marking a hidden child. Inserting or removing a slot
 * moves the later slots with it.
 */
public final class ChildBucket {
    private final BitSet bits = new BitSet();

    public boolean isSet(int index) {
        return bits.get(index);
    }

    // Later bits move up by one.
    public void insert(int index, boolean value) {
        BitSet tail = cutFrom(index);
        for (int i = tail.nextSetBit(0); i >= 0; i = tail.nextSetBit(i + 1)) {
            bits.set(index + 1 + i);
        }
        bits.set(index, value);
    }

    // Later bits move down by one; returns the removed bit.
    public boolean remove(int index) {
        boolean removed = bits.get(index);
        BitSet tail = cutFrom(index + 1);
        bits.clear(index);
        for (int i = tail.nextSetBit(0); i >= 0; i = tail.nextSetBit(i + 1)) {
            bits.set(index + i);
        }
        return removed;
    }

    // Set bits before index.
    public int countBefore(int index) {
        return bits.get(0, index).cardinality();
    }

    // Removes and returns the bits from index on, re-based at 0.
    private BitSet cutFrom(int index) {
        int end = Math.max(index, bits.length());
        BitSet tail = bits.get(index, end);
        bits.clear(index, end);
        return tail;
    }

    // Slots in order, e.g. "0100" when only slot 1 is set.
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bits.length(); i++) {
            sb.append(bits.get(i) ? '1' : '0');
        }
        return sb.toString();
    }
}
