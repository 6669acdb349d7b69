package analytics;

import com.tasomaniac.openwith.App;

import provision.Provider;

import records.EventLogger;

import schedulers.SchedulersHolder;

import screen.Presenter;

import store.Storage;

/**
 * Builds what its id names: 0 the analytics, 1 the page-title presenter, 2 the storage. The base
 * provider gives the app.
 */
public final class SwitchingProvider implements Provider {
    public final Provider baseProvider;
    public final int id;

    public SwitchingProvider(Provider baseProvider, int id) {
        this.baseProvider = baseProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return new EventLogger();
            case 1:
                return new Presenter(SchedulersHolder.ioScheduler);
            default:
                return new Storage(((App) baseProvider.get()).getSharedPreferences("history", 0));
        }
    }
}
