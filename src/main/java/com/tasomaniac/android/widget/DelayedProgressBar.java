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
 * minimum time; with fade set it fades in and out.
 */
public class DelayedProgressBar extends ProgressBar {
    public static final long MIN_DELAY = 500L;
    public static final long MIN_SHOW_TIME = 500L;

    // When the bar was shown, or -1.
    public long startTime = -1L;
    // A hide is posted.
    public boolean postedHide;
    // A show is posted.
    public boolean postedShow;
    // Hidden by the caller.
    public boolean dismissed;
    // Fades in and out.
    public boolean fade;
    public final AnimatorListener hideShowListener = new AnimatorListener(0, this);
    // The delayed hide.
    public final DelayedProgressBarTask delayedHide = new DelayedProgressBarTask(this, 0);
    // The fade running.
    public ViewAnimator fadeAnimator;
    public final DelayedProgressBarTask showTask = new DelayedProgressBarTask(this, 1);

    public DelayedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setVisibility(GONE);
    }

    public void show() {
        startTime = -1L;
        dismissed = false;
        removeCallbacks(delayedHide);
        postedHide = false;
        if (!postedShow) {
            postDelayed(showTask, MIN_DELAY);
            postedShow = true;
        }
    }

    public void hide() {
        dismissed = true;
        removeCallbacks(showTask);
        postedShow = false;
        long shown = System.currentTimeMillis() - startTime;
        if (startTime == -1L || shown >= MIN_SHOW_TIME) {
            hideNow(fade);
        } else if (!postedHide) {
            postDelayed(delayedHide, MIN_SHOW_TIME - shown);
            postedHide = true;
        }
    }

    /**
     * Hides the bar now, fading out when animate is set and the bar shows.
     */
    public void hideNow(boolean animate) {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
        if (animate && getVisibility() == View.VISIBLE) {
            fadeAnimator = ViewSupport.animate(this).alpha(0.0F).setListener(hideShowListener);
        } else {
            setVisibility(GONE);
        }
    }
}
