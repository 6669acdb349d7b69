/*
 * Checks three list internals built as Dispatcher. The first is a view-info store that hands out a
 * post-layout entry once. The second is a span lookup that shifts its entries when positions are
 * inserted or removed. The third is a bounds check that picks children by flag masks. Children are
 * plain views laid out inside a shared FrameLayout.
 */
package app.dispatch;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.FrameLayout;
import compat.ItemHolderInfo;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import recycler.BoundsCallback;
import recycler.FullSpanItem;
import recycler.ViewHolder;

@RunWith(RobolectricTestRunner.class)
public class ListInternalsTest {
    final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * Adds a view to the parent and lays it out from left to right, 10 pixels tall.
     */
    View child(int left, int right) {
        View view = new View(parent.getContext());
        parent.addView(view);
        view.layout(left, 0, right, 10);
        return view;
    }

    @Test
    public void viewInfoStoreHandsPostInfoOutOnce() {
        Dispatcher store = new Dispatcher(17);
        ViewHolder holder = new ViewHolder(child(0, 1));
        ItemHolderInfo info = new ItemHolderInfo();
        store.putPostEntry(holder, info);
        // Flag 8 fetches the post entry and removes it, so a second fetch returns null, and so
        // does a fetch after removeViewHolder.
        assertSame(info, store.removeFlaggedEntry(holder, 8));
        assertNull(store.removeFlaggedEntry(holder, 8));
        store.putPostEntry(holder, info);
        store.removeViewHolder(holder);
        assertNull(store.removeFlaggedEntry(holder, 8));
    }

    @Test
    public void spanLookupShiftsRangesAndGrowsPastTheEnd() {
        Dispatcher lookup = new Dispatcher(15);
        lookup.ensureCapacity(3);
        int[] spans = (int[]) lookup.payload;
        spans[5] = 2;
        FullSpanItem item = new FullSpanItem();
        item.position = 6;
        ArrayList items = new ArrayList();
        items.add(item);
        lookup.owner = items;
        // Inserting 3 at 5 moves the value at 5 to 8, fills 5 to 7 with -1, and moves the
        // full-span item from 6 to 9.
        lookup.insertRange(5, 3);
        spans = (int[]) lookup.payload;
        assertEquals(-1, spans[5]);
        assertEquals(2, spans[8]);
        assertEquals(9, item.position);
        // Removing 6 positions from 8 drops the item at 9 and brings an unset entry, -1, to 8. The
        // array is then 22 long.
        lookup.removeRange(8, 6);
        spans = (int[]) lookup.payload;
        assertEquals(22, spans.length);
        assertEquals(-1, spans[8]);
        assertTrue(items.isEmpty());
        lookup.clear();
        assertNull(lookup.owner);
        assertEquals(2, Dispatcher.countGroups(7, 3));
    }

    @Test
    public void boundsCheckFollowsFlags() {
        parent.setPadding(5, 0, 5, 0);
        parent.layout(0, 0, 100, 10);
        // With padding 5 on each side of a 100-wide parent, inside spans exactly 5 to 95, while
        // partly runs on to 120.
        View partly = child(80, 120), inside = child(5, 95);
        Dispatcher check = new Dispatcher(new BoundsCallback(parent, 0));
        assertTrue(check.isViewWithinBounds(inside));
        assertFalse(check.isViewWithinBounds(partly));
        // 0x6003: fully inside; 0x1000: ends past the parent's end.
        assertSame(inside, check.findInBounds(0, 2, 0x6003, 0));
        // Scanning back from index 1, inside fails the 0x1000 test and partly, child 0, matches
        // it.
        assertSame(partly, check.findInBounds(1, -1, 0, 0x1000));
    }
}
