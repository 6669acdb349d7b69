package store;

import android.content.SharedPreferences;

/**
 * Where the app keeps its history.
 */
public final class Storage {
    public final SharedPreferences preferences;

    public Storage(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
