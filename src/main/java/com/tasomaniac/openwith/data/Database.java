package com.tasomaniac.openwith.data;

import android.database.sqlite.SQLiteOpenHelper;

import sqlite.FrameworkDatabase;

/**
 * The app's database: its helper, its connection once open, and the tracker of its changes.
 */
public abstract class Database {
    public SQLiteOpenHelper openHelper;
    public FrameworkDatabase sqliteDatabase;
}
