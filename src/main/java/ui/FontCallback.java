package ui;

import android.graphics.Typeface;

/**
 * Told on the main thread when a font resource has loaded, or why it could not.
 */
public abstract class FontCallback {

    public abstract void onFontRetrieved(Typeface typeface);

    // reason is a FontsContract.FontRequestCallback FAIL_REASON_ code.
    public abstract void onFontRetrievalFailed(int reason);
}
