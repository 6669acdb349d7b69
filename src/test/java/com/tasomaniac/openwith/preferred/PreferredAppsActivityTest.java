/*
 * Drives the preferred-apps screen and the database's table-change tracking under Robolectric,
 * using the App's own database. The first test seeds two preferred_apps rows with raw inserts and
 * starts the activity. It waits with Settle.until for the list to fill, then taps rows to open a
 * confirmation dialog, checking that cancelling keeps a row and confirming removes it and logs an
 * event. The second test registers a Dispatcher on a view name mapped to that table and counts how
 * often its emitter is signalled as rows change, until the emitter is disposed.
 */
package com.tasomaniac.openwith.preferred;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.TextView;
import app.dispatch.Dispatcher;
import com.tasomaniac.openwith.App;
import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.Settle;
import com.tasomaniac.openwith.data.Database_Impl;
import com.tasomaniac.openwith.resolver.ResolverActivityTest;
import emitters.BaseEmitter;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PreferredAppsActivityTest {

    /**
     * Asks the app database's open helper for a writable handle on every call; the inserts below
     * and the tracker refreshes all go through it, so test rows land in the database the screen
     * reads.
     */
    private static SQLiteDatabase db() {
        return ((App) RuntimeEnvironment.getApplication()).database.openHelper.getWritableDatabase();
    }

    /**
     * Inserts through SQLite directly rather than through the DAO, which is why the second test
     * follows such an insert with an explicit tracker refresh.
     */
    private static void insert(String host, String component) {
        ContentValues row = new ContentValues();
        row.put("host", host);
        row.put("component", component);
        db().insert("preferred_apps", null, row);
    }

    /**
     * Reads the android.R.id.text1 label inside the list child at the given index; in the first
     * test, row 0 holds a fixed string rather than an app, so app rows start at index 1.
     */
    private static String text(ViewGroup list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(android.R.id.text1)).getText().toString();
    }

    /**
     * Clicks the row, runs pending main-thread work so the click's dialog is shown, and returns
     * the latest dialog; the test taps again before each button press so it acts on a freshly
     * opened dialog.
     */
    private static AlertDialog tap(ViewGroup list, int row) {
        list.getChildAt(row).performClick();
        Robolectric.flushForegroundThreadScheduler();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsThePreferredAppsAndRemovesTheOneConfirmed() throws Exception {
        ResolverActivityTest.installBrowser();
        insert("example.com", "com.browser/com.browser.Main");
        insert("news.org", "com.gone/com.gone.Main");
        PreferredAppsActivity activity = Robolectric.buildActivity(PreferredAppsActivity.class).setup().get();
        ViewGroup list = activity.findViewById(R.id.preferred_recyclerview);
        // Three children: one fixed row plus the two inserted apps. The installed browser shows
        // its label, while the component with no installed activity shows its flattened name as
        // stored.
        Settle.until(() -> list.getChildCount() == 3);
        assertEquals(activity.getString(0x7f0f003d), text(list, 0));
        assertEquals("Browser", text(list, 1));
        assertEquals("com.gone/com.gone.Main", text(list, 2));

        AlertDialog dialog = tap(list, 1);
        assertTrue(dialog.isShowing());
        tap(list, 1).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // A condition that never holds makes Settle spend its whole wait running pending work, so
        // a removal wrongly done by the negative button would show before the count is checked.
        Settle.until(() -> false);
        assertEquals(3, list.getChildCount());

        // Confirming removes the browser row; the remaining app moves up to index 1, and the
        // removal is logged with the app's label.
        tap(list, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle.until(() -> list.getChildCount() == 2);
        assertEquals("com.gone/com.gone.Main", text(list, 1));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Event Preferred Removed Browser")));

        // Removing the last app leaves a single row whose text is a different string resource from
        // the one row 0 showed at first.
        tap(list, 1).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Settle.until(() -> list.getChildCount() == 1);
        assertEquals(activity.getString(0x7f0f003e), text(list, 0));
    }

    @Test
    public void tableChangesSignalObserversOfThatTableUntilDisposed() {
        Database_Impl database = ((App) RuntimeEnvironment.getApplication()).database;
        int[] signals = {0};
        // The count lives in a one-element array so the lambda can increment it; each value the
        // emitter receives adds one.
        BaseEmitter emitter = new BaseEmitter(value -> signals[0]++);
        // A view's name stands for the tables it reads.
        database.invalidationTracker.viewTables.put("apps", Collections.singleton("preferred_apps"));
        // The name "Apps" must reach the lowercase "apps" mapping for this to pass. Observing
        // signals once right away, hence a count of 1 before any change.
        new Dispatcher(database, new String[]{"Apps"}, 19).observeTables(emitter);
        assertEquals(1, signals[0]);
        insert("example.com", "a/a.B");
        // After the refresh, the preferred_apps insert reaches the observer through the view
        // mapping, raising the count to 2.
        database.invalidationTracker.refresh(db());
        assertEquals(2, signals[0]);

        // Changes to a table the view does not read are not reported, so the count stays at 2.
        db().execSQL("CREATE TABLE other (name TEXT)");
        db().execSQL("INSERT INTO other VALUES ('x')");
        database.invalidationTracker.refresh(db());
        assertEquals(2, signals[0]);

        // Disposing the emitter must remove its observer from the tracker's map, so the later DAO
        // removal no longer signals.
        emitter.dispose();
        assertEquals(0, database.invalidationTracker.observerMap.size);
        database.preferredAppDao.remove("example.com");
        assertEquals(2, signals[0]);

        // A name the tracker doesn't know, such as the raw table "other" created above, is
        // rejected with IllegalArgumentException when observing starts.
        assertThrows(IllegalArgumentException.class, () ->
                new Dispatcher(database, new String[]{"other"}, 19).observeTables(new BaseEmitter(value -> { })));
    }
}
