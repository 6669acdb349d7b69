// Stand-in for androidx.viewpager2.adapter.FragmentMaxLifecycleEnforcer: b shows the pager's
// current page and hides the others.
package androidx.viewpager2.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class b_2 {
    public final ViewPager2 pager;

    public b_2(ViewPager2 pager) {
        this.pager = pager;
    }

    public void b(boolean force) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).setVisibility(i == pager.getCurrentItem() ? View.VISIBLE : View.GONE);
        }
    }
}
