/*
 * Adds the display entry to the settings screen as one preference keyed pref_display.
 */
package display;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import analytics.Analytics;

import com.tasomaniac.openwith.R;

import common.PreferenceStore;

import settingsui.SettingsFragment;
import settingsui.SettingsItem;

/**
 * The display section.
 */
public final class DisplaySettings extends SettingsItem {
    public final PreferenceStore store;
    public final Analytics analytics;

    public DisplaySettings(SettingsFragment fragment, PreferenceStore store, Analytics analytics) {
        super(fragment);
        this.store = store;
        this.analytics = analytics;
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        // The screen's own context both builds the preference and looks up its title text, so the
        // screen must already have that context.
        screen.add(new Preference(screen.mContext, "pref_display", screen.mContext.getText(R.string.pref_display)));
    }
}
