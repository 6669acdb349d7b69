// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: gives the page count (a), and
// its lifecycle helper b once a pager uses it.
package androidx.viewpager2.adapter;

import android.app.Activity;

public abstract class c_2 {
    public final Activity activity;
    public b_2 b;

    public c_2(Activity activity) {
        this.activity = activity;
    }

    public abstract int a();
}
