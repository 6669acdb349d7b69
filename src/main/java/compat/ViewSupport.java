/*
 * Creates a new weak-view animator for the given view on each call.
 */
package compat;

import android.view.View;

public final class ViewSupport {
    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }
}
