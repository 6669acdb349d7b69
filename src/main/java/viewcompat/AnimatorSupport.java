/*
 * Sets an AnimatorListener on a view animator, replacing any listener set before.
 */
package viewcompat;

import android.view.ViewPropertyAnimator;

import appdelegate.AnimatorListener;

public final class AnimatorSupport {

    public static void setListener(ViewPropertyAnimator animator, AnimatorListener listener) {
        animator.setListener(listener);
    }
}
