package viewcompat;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

import compat.ViewAnimator;

public final class ViewSupport {
    public static ViewAnimator animate(View view) {
        return compat.ViewSupport.animate(view);
    }

    /**
     * Hands content to the view's receive-content listener; returns what is left, null when all
     * was consumed. Below API 31 there is no platform receiver, so nothing is consumed.
     */
    public static ContentPayload receiveContent(View view, ContentPayload payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo left = view.performReceiveContent(payload.info);
            return left == null ? null : new ContentPayload(left);
        }
        return payload;
    }
}
