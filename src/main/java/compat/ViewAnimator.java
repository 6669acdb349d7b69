/*
 * Drives a view's ViewPropertyAnimator through a weak reference, so this object does not keep the
 * view from being collected.
 */
package compat;

import android.view.View;

import appdelegate.AnimatorListener;

import viewcompat.AnimatorSupport;

import java.lang.ref.WeakReference;

/**
 * Animates a view that it holds weakly; once the view is gone each call does nothing.
 */
public final class ViewAnimator {
    public final WeakReference viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference(view);
    }

    public ViewAnimator alpha(float value) {
        // Each call looks the view up again. Once it has been collected, the work is skipped but
        // the call still returns normally.
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        // Returning this lets alpha and setListener chain, even after the view is gone.
        return this;
    }

    public void cancel() {
        View view = (View) viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public ViewAnimator setListener(AnimatorListener listener) {
        View view = (View) viewRef.get();
        if (view != null) {
            AnimatorSupport.setListener(view.animate(), listener);
        }
        return this;
    }
}
