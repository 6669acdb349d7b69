/*
 * Builds one of two settings sections, chosen by which constructor ran. Kind 0 adds a single
 * browser preference. Kind 1 adds a theme preference whose summary shows the current night mode
 * and whose click opens a dialog of every NightMode title. Picking a title stores it in the shared
 * preferences under the theme key, applies the default night mode and updates the summary. The
 * fields a kind does not use stay null.
 */
package settingsui;

import android.app.AlertDialog;
import android.content.SharedPreferences;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import analytics.Analytics;

import app.helper.UtilityHolder;

import browser.BrowserPreferences;

import com.tasomaniac.openwith.R;

import settings.NightMode;

/**
 * Kind 0 is the browser section; kind 1 the theme, whose night mode the user picks.
 */
public final class PreferenceSettings extends SettingsItem {
    public final int kind;
    public final SharedPreferences preferences;
    public final BrowserPreferences browserPreferences;
    public final UtilityHolder themePreferences;
    public final Analytics analytics;

    public PreferenceSettings(SettingsFragment fragment, SharedPreferences preferences, BrowserPreferences browserPreferences, Analytics analytics) {
        super(fragment);
        this.kind = 0;
        this.preferences = preferences;
        this.browserPreferences = browserPreferences;
        this.themePreferences = null;
        this.analytics = analytics;
    }

    /**
     * The parameter order differs from the browser constructor, which is what tells the two
     * overloads apart; this one sets kind 1.
     */
    public PreferenceSettings(SharedPreferences preferences, UtilityHolder themePreferences, Analytics analytics, SettingsFragment fragment) {
        super(fragment);
        this.kind = 1;
        this.preferences = preferences;
        this.browserPreferences = null;
        this.themePreferences = themePreferences;
        this.analytics = analytics;
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        if (kind == 0) {
            screen.add(new Preference(screen.mContext, "pref_browser", screen.mContext.getText(R.string.pref_browser)));
            return;
        }
        // The theme key comes from themePreferences.extra, so kind 1 needs it to hold a String.
        String key = (String) themePreferences.extra;
        Preference theme = new Preference(screen.mContext, key, screen.mContext.getText(R.string.pref_theme));
        theme.summary = screen.mContext.getText(themePreferences.getNightMode().titleRes);
        theme.listener = preference -> {
            NightMode[] modes = NightMode.values();
            CharSequence[] titles = new CharSequence[modes.length];
            for (int i = 0; i < modes.length; i++) {
                titles[i] = preference.mContext.getText(modes[i].titleRes);
            }
            new AlertDialog.Builder(preference.mContext).setItems(titles, (dialog, which) -> {
                // The stored value is the title text, not the mode number; picking the second
                // entry stores the text of R.string.night_mode_off.
                preferences.edit().putString(key, titles[which].toString()).apply();
                themePreferences.applyDefaultNightMode();
                preference.setSummary(titles[which]);
            }).show();
        };
        screen.add(theme);
    }
}
