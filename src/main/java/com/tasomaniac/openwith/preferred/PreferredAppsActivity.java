/*
 * Lists the apps kept as preferred for their sites. onCreate takes the DAO and analytics from the
 * App, puts a header-wrapped adapter on a RecyclerView that is looked up lazily, and starts
 * observing the table on the io scheduler through an emitter. show posts each new list to the
 * view's thread. Removing an entry deletes its row on the io scheduler and then queues a follow-up
 * on the main scheduler. onDestroy disposes the emitter.
 */
package com.tasomaniac.openwith.preferred;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import app.core.PreferredAppDao;
import app.dialog.InfoDialogFragment;
import app.dialog.InfoDialogListener;
import app.dialog.PreferredAppActions;
import app.dialog.PreferredAppsAdapter;
import app.listing.AppInfo;
import app.listing.AppViewHolderFactory;
import app.runnables.ActivityRunnable;

import com.tasomaniac.openwith.App;
import com.tasomaniac.openwith.R;

import emitters.BaseEmitter;

import headers.HeaderAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;

import openwith.input.DispatchingHandler;

import preferred.PreferredLambda;

import schedulers.MainHolder;
import schedulers.SchedulersHolder;

import java.util.List;

/**
 * Lists the apps kept as preferred for their sites; tapping one offers to remove it.
 */
public class PreferredAppsActivity extends Activity implements InfoDialogListener {
    public PreferredAppDao appDao;
    public Analytics analytics;
    /**
     * The RecyclerView is looked up on its first use, which comes after setContentView.
     */
    public final Lazy recyclerView = LazyKt.lazy(new DispatchingHandler(0, this)::get);
    public PreferredAppsAdapter adapter;
    public BaseEmitter tableChanges;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preferred);
        App app = (App) getApplication();
        // Read straight from App fields, which App.onCreate has already filled before any activity
        // is created.
        appDao = app.database.preferredAppDao;
        analytics = (Analytics) app.component.analyticsProvider.get();
        adapter = new PreferredAppsAdapter(new AppViewHolderFactory());
        // The adapter keeps this activity, so taps on a row can reach it.
        adapter.activity = this;
        ((RecyclerView) recyclerView.getValue()).setAdapter(new HeaderAdapter(adapter, new DispatchingHandler(6, adapter)));
        tableChanges = new BaseEmitter(new DispatchingHandler(4, new PreferredLambda(1, this)));
        // Observation is started on the io scheduler, so the DAO is not queried on the main
        // thread.
        SchedulersHolder.ioScheduler.schedule(() -> appDao.observe(tableChanges));
    }

    /**
     * Shows the apps, from any thread.
     */
    public void show(List apps) {
        ((View) recyclerView.getValue()).post(() -> {
            // Posted to the view, so show can be called from the io observer and still touch the
            // adapter on the view's thread.
            adapter.submitList(apps);
            new ActivityRunnable(3, this).run();
        });
    }

    public void showInfo(AppInfo info) {
        InfoDialogFragment dialog = new InfoDialogFragment();
        Bundle args = new Bundle();
        // The info travels in the fragment arguments under EXTRA_INFO, so the dialog can rebuild
        // it after re-creation.
        args.putParcelable("EXTRA_INFO", info);
        dialog.setArguments(args);
        dialog.show(getFragmentManager(), "info");
    }

    /**
     * Deletes the app's row off the main thread, then logs the removal and refreshes.
     */
    @Override
    public void onRemove(AppInfo info) {
        SchedulersHolder.ioScheduler.schedule(() -> {
            // Action 0 runs on the io thread. Action 1 is queued on the main scheduler only after
            // action 0 returns, so the follow-up sees the deletion already done.
            new PreferredAppActions(this, info, 0).run();
            MainHolder.instance.schedule(new PreferredAppActions(this, info, 1));
        });
    }

    @Override
    protected void onDestroy() {
        // Stops table updates from reaching show once the screen is gone.
        tableChanges.dispose();
        super.onDestroy();
    }
}
