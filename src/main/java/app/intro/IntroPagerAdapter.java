/*
 * Feeds intro pages to a pager adapter; the page count is the size of items, which must be set
 * before the count is asked for.
 */
package app.intro;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.tasomaniac.openwith.intro.IntroActivity;

import java.util.ArrayList;

public final class IntroPagerAdapter extends FragmentStateAdapter {
    public ArrayList items;

    public IntroPagerAdapter(IntroActivity activity) {
        super(activity);
    }

    public final int getItemCount() {
        return items.size();
    }
}
