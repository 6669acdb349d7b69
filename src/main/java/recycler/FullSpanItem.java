package recycler;

/**
 * An item of a staggered grid that spans all columns, by adapter position.
 */
public final class FullSpanItem {
    public int position;
}
