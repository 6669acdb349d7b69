package app.intro;

import app.paging.PageCallback;

import com.tasomaniac.openwith.intro.IntroActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends PageCallback {
    public final int type;
    public final Object target;

    /**
     * Type 0 targets an IntroActivity. Type 1 forwards to b(false) on its target. Type 2 fans out
     * to an ArrayList of PageCallback.
     */
    public PageChangeDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public final void onSelected(int i) {
        switch (this.type) {
            case 0:
                IntroActivity introActivity = (IntroActivity) this.target;
                // The indicator is updated only when there is more than one page. The controls are
                // refreshed on every selection.
                if (introActivity.pageCount > 1) {
                    introActivity.pageIndicator.select(i);
                }
                introActivity.updateControls();
                return;
            case 1:
                ((androidx.viewpager2.adapter.b_2) this.target).b(false);
                return;
            default:
                try {
                    // The size is read once before the loop. A callback added during dispatch is
                    // not notified in this pass.
                    int i2 = ((ArrayList) this.target).size();
                    for (int i3 = 0; i3 < i2; i3++) {
                        ((PageCallback) ((ArrayList) this.target).get(i3)).onSelected(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
        }
    }

    /**
     * Type 0 ignores scroll state changes.
     */
    public void onScrollStateChanged(int i) {
        switch (this.type) {
            case 1:
                ((androidx.viewpager2.adapter.b_2) this.target).b(false);
                return;
            case 2:
                try {
                    int i2 = ((ArrayList) this.target).size();
                    for (int i3 = 0; i3 < i2; i3++) {
                        ((PageCallback) ((ArrayList) this.target).get(i3)).onScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    /**
     * Only the fan-out type forwards scroll offsets. The other types ignore them.
     */
    public void onScrolled(int i, float f, int i2) {
        switch (this.type) {
            case 2:
                try {
                    int i3 = ((ArrayList) this.target).size();
                    for (int i4 = 0; i4 < i3; i4++) {
                        ((PageCallback) ((ArrayList) this.target).get(i4)).onScrolled(i, f, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    /**
     * The fan-out form starts with an empty list, sized for three callbacks.
     */
    public PageChangeDispatcher() {
        this.type = 2;
        this.target = new ArrayList(3);
    }
}
