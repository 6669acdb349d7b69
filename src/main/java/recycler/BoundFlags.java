package recycler;

/**
 * A child's edges checked against its parent's. For each of the four comparisons, childStart
 * and childEnd against parentStart and parentEnd, flags holds a group of three bits: 1 greater,
 * 2 equal, 4 less, shifted by 0 (childStart, parentStart), 4 (childStart, parentEnd), 8
 * (childEnd, parentStart) and 12 (childEnd, parentEnd). A group with any bit set must hold the
 * bit of its comparison's result; 0x6003 thus asks for the child fully inside.
 */
public final class BoundFlags {
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;
    public int flags;

    public boolean boundsMatch() {
        return matches(childStart, parentStart, 0)
                && matches(childStart, parentEnd, 4)
                && matches(childEnd, parentStart, 8)
                && matches(childEnd, parentEnd, 12);
    }

    private boolean matches(int child, int parent, int shift) {
        int group = (flags >> shift) & 7;
        int result = child > parent ? 1 : child == parent ? 2 : 4;
        return group == 0 || (group & result) != 0;
    }
}
