/*
 * Gives the app's default shared preferences and its package manager. The statics take the App
 * directly, so callers without a module instance, such as PreferenceStore, can use them.
 */
package di;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

import com.tasomaniac.openwith.App;

/**
 * Provides the app's system objects.
 */
public final class AppModule {
    public final App app;

    public AppModule(App app) {
        this.app = app;
    }

    public static SharedPreferences sharedPreferences(App app) {
        return PreferenceManager.getDefaultSharedPreferences(app);
    }

    public static PackageManager packageManager(App app) {
        return app.getPackageManager();
    }
}
