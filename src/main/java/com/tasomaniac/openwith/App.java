/*
 * Application that builds the DI component and the database at startup, applies the stored default
 * night mode, and listens to the lifecycle of each activity. When an activity is created it gets a
 * delegate that applies its night mode. When it is destroyed, that delegate is dropped and the
 * shared ThemeDelegate list is pruned of entries for that activity and of entries whose referent
 * was collected.
 */
package com.tasomaniac.openwith;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.helper.UtilityHolder;

import appdelegate.DelegateImpl;

import com.tasomaniac.openwith.data.Database_Impl;

import di.AppComponentImpl;
import di.AppModule;

import theme.ThemeDelegate;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Builds the app's component and database, and applies the stored night mode to every activity.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public AppComponentImpl component;
    public Database_Impl database;
    /** Each live activity's delegate, held here for as long as its activity lives. */
    public final HashMap<Activity, DelegateImpl> delegates = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        component = new AppComponentImpl(this);
        database = new Database_Impl(this);
        // Registered in Application.onCreate, so onActivityCreated sees each activity that this
        // process later creates.
        registerActivityLifecycleCallbacks(this);
        new UtilityHolder(AppModule.sharedPreferences(this), getResources()).applyDefaultNightMode();
    }

    /**
     * Injects the activity or fragment through the component.
     */
    public static void inject(Activity activity, Object target) {
        ((App) activity.getApplication()).component.androidInjector().inject(target);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        DelegateImpl delegate = new DelegateImpl(activity);
        // The shared ThemeDelegate list holds weak references, as the cast below shows. This map
        // entry is what keeps the delegate reachable until its activity is destroyed.
        delegates.put(activity, delegate);
        delegate.applyNightMode(false);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        delegates.remove(activity);
        // The list is shared across delegates, so pruning happens under ThemeDelegate.lock.
        synchronized (ThemeDelegate.lock) {
            ThemeDelegate.delegates.removeIf(delegate -> {
                // Removes entries whose delegate was already collected, as well as the entry of
                // the activity being destroyed.
                DelegateImpl impl = (DelegateImpl) ((WeakReference) delegate).get();
                return impl == null || impl.activity == activity;
            });
        }
    }
}
