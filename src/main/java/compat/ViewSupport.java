package compat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap animatorMap = new WeakHashMap();

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }
}
