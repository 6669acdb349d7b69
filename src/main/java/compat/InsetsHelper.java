package compat;

import android.view.View;

public final class InsetsHelper {

    // Asks for the window insets to be dispatched to the view again.
    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }
}
