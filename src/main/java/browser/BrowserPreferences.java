package browser;

import android.content.SharedPreferences;

/**
 * The preferences of the browser settings.
 */
public final class BrowserPreferences {
    public final SharedPreferences preferences;

    public BrowserPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
