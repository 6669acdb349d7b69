/*
 * Runs one of two steps for a removed preferred-app entry, chosen by the action code given at
 * construction. Code 0 deletes the stored entry through the activity's appDao. Any other code
 * schedules a follow-up runnable on the list view and logs an analytics event. Both branches need
 * activity fields that are already set.
 */
package app.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;
import app.core.AnalyticsTracker;
import app.core.PreferredAppDao;
import app.functions.DeferredAction;
import app.listing.AppInfo;
import app.nullcheck.NullChecks;
import app.runnables.ActivityRunnable;

import com.tasomaniac.openwith.preferred.PreferredAppsActivity;

/**
 * Deferred steps run when a preferred app entry is removed.
 */
public final class PreferredAppActions implements DeferredAction {
    public final int action;
    public final PreferredAppsActivity activity;
    public final AppInfo info;

    public PreferredAppActions(PreferredAppsActivity preferredAppsActivity, AppInfo appInfo, int action) {
        this.action = action;
        this.activity = preferredAppsActivity;
        this.info = appInfo;
    }

    public final void run() {
        PreferredAppsActivity preferredAppsActivity = this.activity;
        AppInfo appInfo = this.info;
        switch (this.action) {
            case 0:
                PreferredAppDao appDao = preferredAppsActivity.appDao;
                if (appDao != null) {
                    // String.valueOf turns a null description into the text "null" rather than
                    // throwing.
                    appDao.remove(String.valueOf(appInfo.description));
                    return;
                }
                // Reached only when appDao is unset; the trailing throw makes sure this path never
                // falls through silently.
                NullChecks.throwUninitialized("appDao");
                throw null;
            default:
                View view = (RecyclerView) preferredAppsActivity.recyclerView.getValue();
                NullChecks.checkExpression(view, "<get-recyclerView>(...)");
                // The runnable runs 300 ms later on the view's queue, while the event below is
                // sent at once with the app title as its label.
                view.postDelayed(new ActivityRunnable(3, preferredAppsActivity), 300L);
                Analytics analytics = preferredAppsActivity.analytics;
                if (analytics != null) {
                    ((AnalyticsTracker) analytics).sendEvent("Preferred", "Removed", appInfo.title.toString());
                    return;
                }
                NullChecks.throwUninitialized("analytics");
                throw null;
        }
    }
}
