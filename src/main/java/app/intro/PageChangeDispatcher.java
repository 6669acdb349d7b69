/*
 * Routes page events to one of three targets picked by the type code. This lets one PageCallback
 * subclass drive the intro activity, forward to a fragment lifecycle enforcer, or fan events out
 * to a list of callbacks. Type 0 reacts only to selection, type 1 to selection and scroll-state
 * changes, and the list form to all three events. The no-argument constructor produces the list
 * form with an empty list.
 */
package app.intro;

import androidx.viewpager2.adapter.FragmentMaxLifecycleEnforcer;

import app.paging.PageCallback;

import com.tasomaniac.openwith.intro.IntroActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends PageCallback {
    public final int type;
    public final Object target;

    /**
     * Type 0 targets an IntroActivity. Type 1 forwards to updateFragmentMaxLifecycle(false) on its
     * target. Type 2 fans out to an ArrayList of PageCallback.
     */
    public PageChangeDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public final void onSelected(int position) {
        switch (this.type) {
            case 0:
                IntroActivity introActivity = (IntroActivity) this.target;
                // The indicator is only moved when there are at least two pages, but controls are
                // refreshed on every selection.
                if (introActivity.pageCount > 1) {
                    introActivity.pageIndicator.select(position);
                }
                introActivity.updateControls();
                return;
            case 1:
                ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
            default:
                try {
                    // The count is read once before the loop, so callbacks added during dispatch
                    // are not called in this pass.
                    int count = ((ArrayList) this.target).size();
                    for (int index = 0; index < count; index++) {
                        ((PageCallback) ((ArrayList) this.target).get(index)).onSelected(position);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // Rewrapping turns a concurrent change to the list during dispatch into an
                    // IllegalStateException that names the unsupported operation.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    public void onScrollStateChanged(int state) {
        switch (this.type) {
            case 1:
                ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
            case 2:
                try {
                    int count = ((ArrayList) this.target).size();
                    for (int index = 0; index < count; index++) {
                        ((PageCallback) ((ArrayList) this.target).get(index)).onScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    public void onScrolled(int position, float offset, int offsetPixels) {
        switch (this.type) {
            case 2:
                try {
                    int count = ((ArrayList) this.target).size();
                    for (int index = 0; index < count; index++) {
                        ((PageCallback) ((ArrayList) this.target).get(index)).onScrolled(position, offset, offsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    public PageChangeDispatcher() {
        this.type = 2;
        // Initial capacity 3 is only a sizing hint; the list starts empty and grows as callbacks
        // are added.
        this.target = new ArrayList(3);
    }
}
