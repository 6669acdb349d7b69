/*
 * Checks UtilityHolder wrapping a ChildCallback over a RecyclerView. It covers how page views are
 * added, hidden, mapped to child indices, detached and attached again, and how accessibility
 * importance is changed or held back while layout is being computed.
 */
package app.helper;

import static org.junit.Assert.*;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import list.ChildCallback;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import pager.PageAttachListener;
import widget.ItemLayoutParams;

@RunWith(RobolectricTestRunner.class)
public class ChildHelperTest {
    final RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
    final UtilityHolder helper = new UtilityHolder(new ChildCallback(list));

    /**
     * Each page carries ItemLayoutParams with a ViewHolder, which getChildViewHolderInt reads; a
     * size of -1 is MATCH_PARENT.
     */
    View page(int size) {
        View view = new View(list.getContext());
        ItemLayoutParams params = new ItemLayoutParams(size, size);
        params.mViewHolder = new RecyclerView.ViewHolder(view);
        view.setLayoutParams(params);
        return view;
    }

    @Test
    public void addsHidesMapsAndReattachesPages() {
        View a = page(-1), b = page(-1), c = page(-1), d = page(-1);
        helper.addPageView(a, -1, false);
        helper.addPageView(b, -1, true);
        helper.addPageView(d, -1, false);
        // c goes first; the hidden slot moves up.
        helper.addPageView(c, 0, false);
        // The children are now c, a, b (hidden) and d. Hidden b is skipped, so page 1 is a, page 2
        // is d, and page 3 maps to -1.
        assertSame(a, helper.getPageView(1));
        assertSame(d, helper.getPageView(2));
        assertEquals(-1, helper.mapToChildIndex(3));
        // While b is hidden its importance is 4, IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS.
        // Detaching it restores 0, AUTO.
        assertEquals(4, b.getImportantForAccessibility());
        helper.detachHiddenView(b);
        assertEquals(0, b.getImportantForAccessibility());

        helper.detachView(0);
        helper.attachView(c, 0, c.getLayoutParams(), false);
        assertFalse(RecyclerView.getChildViewHolderInt(c).isDetached());
        assertSame(c, helper.getPageView(0));

        list.mOnChildAttachStateListeners = new ArrayList();
        list.mOnChildAttachStateListeners.add(new PageAttachListener());
        // With the attach listener registered, a page sized -2, WRAP_CONTENT, is refused with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> helper.addPageView(page(-2), -1, false));
    }

    @Test
    public void importanceChangesWaitWhileComputingLayout() {
        View a = page(-1);
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(a);
        helper.addPageView(a, -1, false);
        a.setImportantForAccessibility(1);
        // A non-zero counter marks layout in progress, so hiding stores 4 as pendingImportance
        // instead of applying it. Detaching then sets the pending value back to the earlier 1.
        list.mLayoutOrScrollCounter = 1;
        helper.hideView(a);
        assertEquals(1, a.getImportantForAccessibility());
        assertEquals(4, holder.pendingImportance);
        helper.detachHiddenView(a);
        assertEquals(1, holder.pendingImportance);
    }
}
