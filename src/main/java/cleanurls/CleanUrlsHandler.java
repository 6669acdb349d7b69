package cleanurls;

import common.PreferenceStore;

import features.Feature;
import features.ToggleHandler;

/**
 * Turns link cleaning on and off in the setting that the link cleaner reads.
 */
public final class CleanUrlsHandler implements ToggleHandler {
    public final PreferenceStore store;

    public CleanUrlsHandler(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public void onToggled(Feature feature, boolean enabled) {
        store.putBoolean("pref_clean_urls", enabled);
    }
}
