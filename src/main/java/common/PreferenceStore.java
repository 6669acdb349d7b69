/*
 * Wraps the shared preferences to read feature switches and write boolean settings. The App
 * constructor uses the app's default shared preferences from AppModule.
 */
package common;

import android.content.SharedPreferences;

import com.tasomaniac.openwith.App;

import di.AppModule;

import features.Feature;

/**
 * Settings kept in the shared preferences.
 */
public final class PreferenceStore {
    public final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public PreferenceStore(App app) {
        this(AppModule.sharedPreferences(app));
    }

    public boolean isEnabled(Feature feature) {
        // A feature whose key was never stored counts as on, because the default passed is true.
        return preferences.getBoolean(feature.key, true);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }
}
