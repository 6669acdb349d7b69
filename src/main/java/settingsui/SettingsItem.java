package settingsui;

import androidx.preference.PreferenceGroup;

/**
 * A section of the settings screen.
 */
public interface SettingsItem {
    void addTo(PreferenceGroup screen);
}
