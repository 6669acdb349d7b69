/*
 * Intro screen that shows one page per string of the intro_pages array in a ViewPager2, with a dot
 * indicator and Skip, Next and Done buttons. A single PageChangeDispatcher forwards page changes
 * both to this activity and to the adapter's fragment lifecycle enforcer. The three buttons use
 * IntroClickListener with codes 0, 1 and 2. updateControls switches the buttons depending on
 * whether the last page is showing, and onDestroy disposes the shared DisposableSet.
 */
package com.tasomaniac.openwith.intro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import app.intro.IntroClickListener;
import app.intro.IntroPagerAdapter;
import app.intro.PageChangeDispatcher;
import app.schedulers.SchedulerPair;

import com.tasomaniac.openwith.R;

import disposal.DisposableSet;

import schedulers.MainHolder;
import schedulers.SchedulersHolder;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The intro: pages with Skip, Next and, on the last page, Done, which asks for the setting the
 * app needs.
 */
public class IntroActivity extends Activity {
    public ViewPager2 viewPager;
    public boolean requiresSetup = true;
    public SchedulerPair schedulers = new SchedulerPair(SchedulersHolder.ioScheduler, MainHolder.instance);
    public final DisposableSet disposables = new DisposableSet();
    /**
     * Set from the adapter once the items are in. Both updateControls and PageIndicator.select
     * compare against it.
     */
    public int pageCount;
    public PageIndicator pageIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro);
        viewPager = findViewById(R.id.pager);
        pageIndicator = findViewById(R.id.indicator);
        IntroPagerAdapter adapter = new IntroPagerAdapter(this);
        // The page strings are copied into a mutable list for the adapter.
        adapter.items = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.intro_pages)));
        for (Object text : adapter.items) {
            TextView page = new TextView(this);
            page.setText((CharSequence) text);
            viewPager.addView(page);
        }
        viewPager.setAdapter(adapter);
        // Read only after setAdapter, once the items list is filled; earlier it would still be 0.
        pageCount = adapter.getItemCount();
        PageChangeDispatcher callbacks = new PageChangeDispatcher();
        ((ArrayList) callbacks.target).add(new PageChangeDispatcher(0, this));
        ((ArrayList) callbacks.target)
                .add(new PageChangeDispatcher(1, adapter.mFragmentMaxLifecycleEnforcer));
        // One callback is registered, and it forwards to both targets added to its list above.
        viewPager.registerOnPageChangeCallback(callbacks);
        findViewById(R.id.skip).setOnClickListener(new IntroClickListener(this, 0));
        findViewById(R.id.next).setOnClickListener(new IntroClickListener(this, 1));
        findViewById(R.id.done).setOnClickListener(new IntroClickListener(this, 2));
        // Opens on the first page.
        viewPager.setCurrentItem(0);
    }

    /**
     * Skip and Next show until the last page, Done on it.
     */
    public void updateControls() {
        // With 3 pages, page 2 is the last one, so Skip and Next hide and Done shows. With 0 pages
        // the compare is against -1 and never matches.
        boolean last = viewPager.getCurrentItem() == pageCount - 1;
        findViewById(R.id.skip).setVisibility(last ? View.GONE : View.VISIBLE);
        findViewById(R.id.next).setVisibility(last ? View.GONE : View.VISIBLE);
        findViewById(R.id.done).setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so any work held in the set stops together with the
        // screen.
        disposables.dispose();
        super.onDestroy();
    }

    /**
     * A dot for each page, the current one filled.
     */
    public static final class PageIndicator extends TextView {

        public PageIndicator(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void select(int page) {
            StringBuilder dots = new StringBuilder();
            // The cast requires the hosting context to be an IntroActivity. For example, page 1 of
            // 3 gives ○●○.
            for (int i = 0; i < ((IntroActivity) getContext()).pageCount; i++) {
                dots.append(i == page ? '\u25CF' : '\u25CB');
            }
            setText(dots);
        }
    }
}
