/*
 * Adds one debug entry to the settings screen, keyed pref_debug and titled from the pref_debug
 * string, with no click listener.
 */
package extras;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.tasomaniac.openwith.R;

import settingsui.SettingsFragment;
import settingsui.SettingsItem;

/**
 * The debug section.
 */
public final class DebugSettings extends SettingsItem {

    public DebugSettings(SettingsFragment fragment) {
        super(fragment);
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        screen.add(new Preference(screen.mContext, "pref_debug", screen.mContext.getText(R.string.pref_debug)));
    }
}
