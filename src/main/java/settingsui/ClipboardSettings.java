/*
 * Adds the clipboard section to the settings screen as a single preference keyed pref_clipboard,
 * titled from a string resource through the screen's context.
 */
package settingsui;

import android.content.ClipboardManager;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import analytics.Analytics;

import com.tasomaniac.openwith.R;

/**
 * The clipboard section.
 */
public final class ClipboardSettings extends SettingsItem {
    public final ClipboardManager clipboardManager;
    public final Analytics analytics;

    /**
     * The fragment goes to SettingsItem, which reaches the activity through it; the manager and
     * analytics are kept as given.
     */
    public ClipboardSettings(SettingsFragment fragment, ClipboardManager clipboardManager, Analytics analytics) {
        super(fragment);
        this.clipboardManager = clipboardManager;
        this.analytics = analytics;
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        screen.add(new Preference(screen.mContext, "pref_clipboard", screen.mContext.getText(R.string.pref_clipboard)));
    }
}
