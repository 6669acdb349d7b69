package progress;

import appdelegate.AnimatorListener;

import compat.ViewAnimator;

import viewcompat.AnimatorSupport;
import viewcompat.ViewSupport;

import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.tasomaniac.android.widget.DelayedProgressBar;

import java.lang.ref.Reference;

/**
 * A runnable which updates a DelayedProgressBar; {@code type} selects what it does.
 */
public final class DelayedProgressBarTask implements Runnable {

    public final int type;
    public final DelayedProgressBar bar;

    /**
     * bar must be non-null, since run() dereferences it for every type. Types 0 and 1 have their
     * own branches; any other value hides the bar.
     */
    public DelayedProgressBarTask(DelayedProgressBar bar, int type) {
        this.type = type;
        this.bar = bar;
    }

    @Override
    public final void run() {
        DelayedProgressBar bar = this.bar;
        switch (type) {
            case 0:
                bar.postedHide = false;
                bar.hideNow(bar.fade);
                bar.startTime = -1L;
                return;
            case 1:
                bar.postedShow = false;
                if (!bar.dismissed) {
                    // startTime takes the current wall-clock time in milliseconds before the fade or
                    // the plain show starts.
                    bar.startTime = System.currentTimeMillis();
                    if (bar.fade) {
                        // Alpha goes to 0 before the view becomes visible, so the bar never shows
                        // at full opacity before the fade.
                        bar.setAlpha(0.0F);
                        bar.setVisibility(View.VISIBLE);
                        // Any fade still held in fadeAnimator is cancelled, so two alpha animations
                        // never run on the bar at once.
                        ViewAnimator running = bar.fadeAnimator;
                        if (running != null) {
                            running.cancel();
                        }
                        ViewAnimator animation = ViewSupport.animate(bar);
                        animation.alpha(1.0F);

                        AccelerateInterpolator interpolator = new AccelerateInterpolator();
                        // The reference may already be cleared, so each lookup checks for null and
                        // skips that step if so.
                        Reference viewRef = animation.viewRef;
                        View view = (View) viewRef.get();
                        if (view != null) {
                            view.animate().setInterpolator(interpolator);
                        }

                        AnimatorListener mHideShowListener = bar.hideShowListener;
                        View listenerView = (View) viewRef.get();
                        if (listenerView != null) {
                            AnimatorSupport.setListener(listenerView.animate(), mHideShowListener);
                        }

                        // Kept in fadeAnimator so that the next show can cancel it.
                        bar.fadeAnimator = animation;
                    } else {
                        bar.setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                // getClass() throws NullPointerException when delayedHide is null.
                bar.setVisibility(View.GONE);
                bar.delayedHide.getClass();
        }
    }
}
