package app.core;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.dispatch.Dispatcher;
import app.listing.AppInfo;

import com.tasomaniac.openwith.data.Database_Impl;

import emitters.BaseEmitter;

import java.util.ArrayList;

/**
 * Reads and removes the preferred apps, and signals changes to them.
 */
public final class PreferredAppDao {
    public final Database_Impl database;

    public PreferredAppDao(Database_Impl database) {
        this.database = database;
    }

    public void remove(String host) {
        SQLiteDatabase db = database.openHelper.getWritableDatabase();
        db.delete("preferred_apps", "host = ?", new String[]{host});
        database.invalidationTracker.refresh(db);
    }

    /**
     * The flattened component of the site's preferred app, or null.
     */
    public String component(String host) {
        try (Cursor cursor = database.openHelper.getWritableDatabase()
                .rawQuery("SELECT component FROM preferred_apps WHERE host = ?", new String[]{host})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    /**
     * Each site with its app's label as title and the host as description.
     */
    public ArrayList preferredApps() {
        PackageManager packageManager = database.context.getPackageManager();
        ArrayList apps = new ArrayList();
        try (Cursor cursor = database.openHelper.getWritableDatabase()
                .rawQuery("SELECT host, component FROM preferred_apps ORDER BY host", null)) {
            while (cursor.moveToNext()) {
                CharSequence title = cursor.getString(1);
                try {
                    title = packageManager.getActivityInfo(ComponentName.unflattenFromString(cursor.getString(1)), 0)
                            .loadLabel(packageManager);
                } catch (PackageManager.NameNotFoundException ignored) {
                    // An app no longer installed shows its component.
                }
                apps.add(new AppInfo(title, cursor.getString(0)));
            }
        }
        return apps;
    }

    /**
     * Signals the emitter now and after each change to the table.
     */
    public void observe(BaseEmitter emitter) {
        new Dispatcher(database, new String[]{"preferred_apps"}, 19).observeTables(emitter);
    }
}
