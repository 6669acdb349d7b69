package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import arch.IterableMap;

import com.tasomaniac.openwith.data.Database;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

/**
 * Tells observers about changes to the tables they observe. Triggers mark a changed table in a
 * log table; refresh, after a write, reads and clears the marks and tells the observers.
 */
public final class InvalidationTracker {
    public final Database database;
    public final HashMap viewTables;
    public final String[] tableNames;
    public final HashMap tableIdLookup = new HashMap();
    public final IterableMap observerMap = new IterableMap();
    public final ObservedTables observedTables;

    public InvalidationTracker(Database database, HashMap viewTables, String... tableNames) {
        this.database = database;
        this.viewTables = viewTables;
        this.tableNames = tableNames;
        for (int id = 0; id < tableNames.length; id++) {
            tableIdLookup.put(tableNames[id].toLowerCase(Locale.US), id);
        }
        observedTables = new ObservedTables(tableNames.length);
    }

    /**
     * Makes the log table and a trigger for each write to each observed table.
     */
    public void syncTriggers(SQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
                + " (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tableNames.length; id++) {
            if (observedTables.counts[id] == 0) {
                continue;
            }
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES (?, 0)", new Object[]{id});
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS room_table_modification_trigger_" + tableNames[id] + "_" + operation
                        + " AFTER " + operation + " ON " + tableNames[id] + " BEGIN UPDATE room_table_modification_log"
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
    }

    /**
     * Tells the observers of the tables changed since the last refresh.
     */
    public void refresh(SQLiteDatabase db) {
        HashSet changed = new HashSet();
        try (Cursor cursor = db.rawQuery("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null)) {
            while (cursor.moveToNext()) {
                changed.add(cursor.getInt(0));
            }
        }
        if (changed.isEmpty()) {
            return;
        }
        db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
        Iterable observers;
        synchronized (observerMap) {
            observers = observerMap.values();
        }
        for (Object wrapper : observers) {
            ((ObserverWrapper) wrapper).notifyChanged(changed);
        }
    }

    public void removeObserver(Object observer) {
        ObserverWrapper wrapper;
        synchronized (observerMap) {
            wrapper = (ObserverWrapper) observerMap.remove(observer);
        }
        if (wrapper != null) {
            observedTables.onRemoved(wrapper.tableIds);
        }
    }

    /**
     * How many observers each table has.
     */
    public static final class ObservedTables {
        public final int[] counts;

        public ObservedTables(int tableCount) {
            counts = new int[tableCount];
        }

        /**
         * Returns whether a table got its first observer, so that its triggers are needed.
         */
        public synchronized boolean onAdded(int[] tableIds) {
            boolean first = false;
            for (int id : tableIds) {
                first |= counts[id]++ == 0;
            }
            return first;
        }

        public synchronized void onRemoved(int[] tableIds) {
            for (int id : tableIds) {
                counts[id]--;
            }
        }
    }
}
