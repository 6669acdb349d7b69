// Stand-in for androidx.viewpager2.adapter.FragmentMaxLifecycleEnforcer: shows the pager's
// current page and hides the others.
package androidx.viewpager2.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class FragmentMaxLifecycleEnforcer {
    public final ViewPager2 pager;

    public FragmentMaxLifecycleEnforcer(ViewPager2 pager) {
        this.pager = pager;
    }

    public void updateFragmentMaxLifecycle(boolean dataSetChanged) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Toggles visibility, where androidx caps fragment lifecycles instead.
            pager.getChildAt(i).setVisibility(i == pager.getCurrentItem() ? View.VISIBLE : View.GONE);
        }
    }
}
