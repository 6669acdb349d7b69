package sqlite;

import android.database.sqlite.SQLiteDatabase;

/**
 * The open connection of a database.
 */
public final class FrameworkDatabase {
    public final SQLiteDatabase delegate;

    public FrameworkDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
