/*
 * Gives start and end coordinates along one axis for a parent's padded content area and for a
 * child view, so children can be checked against the parent. Orientation 0 uses left and right,
 * and any other value uses top and bottom. The nested LayoutManager holds the parent and fetches
 * its children by index.
 */
package recycler;

import android.view.View;
import android.view.ViewGroup;

/**
 * Edges of a parent's content area and of its children along one orientation (0 horizontal,
 * 1 vertical), for the bounds checks.
 */
public class BoundsCallback {
    public int orientation;
    public final LayoutManager layoutManager;

    public BoundsCallback(ViewGroup parent, int orientation) {
        this.layoutManager = new LayoutManager(parent);
        this.orientation = orientation;
    }

    public int parentStart() {
        ViewGroup parent = layoutManager.parent;
        // Padding is counted in, so the start is where content begins rather than the parent's
        // outer edge.
        return orientation == 0 ? parent.getPaddingLeft() : parent.getPaddingTop();
    }

    public int parentEnd() {
        ViewGroup parent = layoutManager.parent;
        // Example: a horizontal width of 100 with right padding 8 gives an end of 92.
        return orientation == 0
                ? parent.getWidth() - parent.getPaddingRight()
                : parent.getHeight() - parent.getPaddingBottom();
    }

    public int childStart(View child) {
        // Child edges are relative to the parent, which matches the parent values above.
        return orientation == 0 ? child.getLeft() : child.getTop();
    }

    public int childEnd(View child) {
        return orientation == 0 ? child.getRight() : child.getBottom();
    }

    /**
     * The children being checked, by index.
     */
    public static final class LayoutManager {
        public final ViewGroup parent;

        public LayoutManager(ViewGroup parent) {
            this.parent = parent;
        }

        public View childAt(int index) {
            // getChildAt returns null for an index outside 0 to getChildCount() - 1.
            return parent.getChildAt(index);
        }
    }
}
