/*
 * Static pass-throughs to the platform View methods that set and read how important a view is for
 * accessibility.
 */
package compat;

import android.view.View;

/**
 * Reads and sets a view's importantForAccessibility.
 */
public final class ViewAccessibility {

    public static void setImportantForAccessibility(View view, int mode) {
        view.setImportantForAccessibility(mode);
    }

    public static int getImportantForAccessibility(View view) {
        return view.getImportantForAccessibility();
    }
}
