package com.tasomaniac.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import appdelegate.AnimatorListener;

import compat.ViewAnimator;

import progress.DelayedProgressBarTask;

import viewcompat.ViewSupport;

/**
 * A progress bar that shows only when the work takes longer than a delay, and then stays for a
 * minimum time; with g set it fades in and out.
 */
public class DelayedProgressBar extends ProgressBar {
    public static final long MIN_DELAY = 500L;
    public static final long MIN_SHOW_TIME = 500L;

    // When the bar was shown, or -1.
    public long c = -1L;
    // A hide is posted.
    public boolean d;
    // A show is posted.
    public boolean e;
    // Hidden by the caller.
    public boolean f;
    // Fades in and out.
    public boolean g;
    public final AnimatorListener h = new AnimatorListener(0, this);
    // The delayed hide.
    public final DelayedProgressBarTask i = new DelayedProgressBarTask(this, 0);
    // The fade running.
    public ViewAnimator j;
    public final DelayedProgressBarTask showTask = new DelayedProgressBarTask(this, 1);

    public DelayedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setVisibility(GONE);
    }

    public void show() {
        c = -1L;
        f = false;
        removeCallbacks(i);
        d = false;
        if (!e) {
            postDelayed(showTask, MIN_DELAY);
            e = true;
        }
    }

    public void hide() {
        f = true;
        removeCallbacks(showTask);
        e = false;
        long shown = System.currentTimeMillis() - c;
        if (c == -1L || shown >= MIN_SHOW_TIME) {
            a(g);
        } else if (!d) {
            postDelayed(i, MIN_SHOW_TIME - shown);
            d = true;
        }
    }

    /**
     * Hides the bar now, fading out when animate is set and the bar shows.
     */
    public void a(boolean animate) {
        if (j != null) {
            j.cancel();
        }
        if (animate && getVisibility() == View.VISIBLE) {
            j = ViewSupport.animate(this).alpha(0.0F).setListener(h);
        } else {
            setVisibility(GONE);
        }
    }
}
