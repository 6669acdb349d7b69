// Stand-in for androidx.viewpager2.widget.ViewPager2: holds its pages as children and shows the
// current one; a change of page goes to the registered callback.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager2.adapter.FragmentMaxLifecycleEnforcer;
import androidx.viewpager2.adapter.FragmentStateAdapter;

public class ViewPager2 extends FrameLayout {
    public FragmentStateAdapter adapter;
    public OnPageChangeCallback callback;
    public int currentItem;

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentStateAdapter adapter) {
        this.adapter = adapter;
        adapter.mFragmentMaxLifecycleEnforcer = new FragmentMaxLifecycleEnforcer(this);
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        this.callback = callback;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Moves to the page, kept within the adapter's count.
     */
    public void setCurrentItem(int item) {
        currentItem = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (callback != null) {
            callback.onSelected(currentItem);
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onSelected(int position) {
        }

        public void onScrollStateChanged(int state) {
        }

        public void onScrolled(int position, float offset, int offsetPixels) {
        }
    }
}
