package app.paging;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Told when the pager's page changes.
 */
public abstract class PageCallback extends ViewPager2.OnPageChangeCallback {
}
