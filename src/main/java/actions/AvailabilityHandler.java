package actions;

import android.os.Handler;
import android.os.Looper;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import analytics.Analytics;

import app.dispatch.Dispatcher;

import com.tasomaniac.openwith.R;

import disposal.DisposableSet;

import openwith.input.DispatchingHandler;

import settingsui.SettingsFragment;
import settingsui.SettingsItem;

import store.Storage;

/**
 * The usage access item: asks for the setting when the device has its screen, then polls until it
 * is on; otherwise says it is not available.
 */
public final class AvailabilityHandler extends SettingsItem implements Runnable {
    public static final long POLL_INTERVAL = 1000L;
    public final Storage storage;
    public final Analytics analytics;
    public final Dispatcher schedulers;
    public final DisposableSet disposables = new DisposableSet();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long tick;

    public AvailabilityHandler(Storage storage, Analytics analytics, Dispatcher schedulers, SettingsFragment fragment) {
        super(fragment);
        this.storage = storage;
        this.analytics = analytics;
        this.schedulers = schedulers;
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        Preference item = new Preference(screen.mContext, "pref_usage_access", screen.mContext.getText(R.string.pref_usage_access));
        item.listener = new DispatchingHandler(0, this);
        screen.add(item);
    }

    @Override
    public void release() {
        disposables.dispose();
    }

    public void poll() {
        handler.postDelayed(this, POLL_INTERVAL);
    }

    /**
     * One poll of the setting, while the screen is there and the setting is off.
     */
    @Override
    public void run() {
        if (!disposables.isDisposed() && !(Boolean) new DispatchingHandler(0, context()).dispatch(tick++)) {
            poll();
        }
    }
}
