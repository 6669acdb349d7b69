/*
 * A SQLiteOpenHelper for openwith.db at schema version 1 creates the preferred_apps table. On each
 * open it wraps the connection in a FrameworkDatabase and has the invalidation tracker for
 * preferred_apps sync its triggers on that connection.
 */
package com.tasomaniac.openwith.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.core.PreferredAppDao;

import room.InvalidationTracker;

import sqlite.FrameworkDatabase;

import java.util.HashMap;

/**
 * The schema: one row per site, its host and the component of its preferred app.
 */
public final class Database_Impl extends Database {
    public final Context context;
    public final InvalidationTracker invalidationTracker = new InvalidationTracker(this, new HashMap(), "preferred_apps");
    public final PreferredAppDao preferredAppDao = new PreferredAppDao(this);

    public Database_Impl(Context context) {
        this.context = context;
        openHelper = new SQLiteOpenHelper(context, "openwith.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // host is the primary key, so each site holds at most one preferred component.
                db.execSQL("CREATE TABLE preferred_apps (host TEXT PRIMARY KEY NOT NULL, component TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                // sqliteDatabase stays null until the helper first opens the database and calls
                // this.
                sqliteDatabase = new FrameworkDatabase(db);
                invalidationTracker.syncTriggers(db);
            }
        };
    }
}
