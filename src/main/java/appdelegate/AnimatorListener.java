package appdelegate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.dispatch.Dispatcher;

import com.tasomaniac.android.widget.DelayedProgressBar;

import progress.DelayedProgressBarTask;

/**
 * Acts when a view's animation ends: kind 0 hides a progress bar that faded out; kind 2 hides the
 * action mode bar that faded out (owner: the action-mode Dispatcher, whose owner is the
 * DelegateImpl).
 */
public final class AnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;

    public AnimatorListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                DelayedProgressBar bar = (DelayedProgressBar) owner;
                if (bar.getAlpha() == 0.0F) {
                    new DelayedProgressBarTask(bar, 2).run();
                }
                return;
            case 2: {
                DelegateImpl delegate = (DelegateImpl) ((Dispatcher) owner).owner;
                delegate.actionModeView.setVisibility(View.GONE);
                if (delegate.actionModePopup != null) {
                    delegate.actionModePopup.dismiss();
                }
                delegate.fadeAnimator.setListener(null);
                delegate.fadeAnimator = null;
                return;
            }
            default:
        }
    }
}
