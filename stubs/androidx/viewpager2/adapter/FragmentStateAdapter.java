// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: gives the page count, and its
// lifecycle helper once a pager uses it.
package androidx.viewpager2.adapter;

import android.app.Activity;

public abstract class FragmentStateAdapter {
    public final Activity activity;
    public FragmentMaxLifecycleEnforcer mFragmentMaxLifecycleEnforcer;

    public FragmentStateAdapter(Activity activity) {
        this.activity = activity;
    }

    public abstract int getItemCount();
}
