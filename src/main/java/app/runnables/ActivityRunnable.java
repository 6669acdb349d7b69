/*
 * Reloads every row of the preferred apps list by telling its adapter that the whole data set
 * changed. The kind is stored, but run ignores it.
 */
package app.runnables;

import androidx.recyclerview.widget.RecyclerView;

import com.tasomaniac.openwith.preferred.PreferredAppsActivity;

/**
 * Kind 3 lays the preferred apps' list out again, header included.
 */
public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final PreferredAppsActivity activity;

    public ActivityRunnable(int kind, PreferredAppsActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        ((RecyclerView) activity.recyclerView.getValue()).getAdapter().notifyDataSetChanged();
    }
}
