/*
 * Covers the settings screen, the theme choice and the feature toggles under Robolectric. Rows are
 * found by their visible text through the decor view, and events are checked through exact
 * ShadowLog lines. The first test walks item clicks: opening the intro, explaining usage access in
 * a dialog and later opening the platform's usage-access settings, and expanding a collapsed
 * group. The second stores and applies night modes, including an unknown stored title, and the
 * third flips features, their stored flags and their components.
 */
package com.tasomaniac.openwith.settings;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import app.helper.UtilityHolder;
import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.Settle;
import com.tasomaniac.openwith.intro.IntroActivity;
import com.tasomaniac.openwith.intro.IntroActivityTest;
import com.tasomaniac.openwith.settings.advanced.features.ToggleFeatureActivity;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import settings.NightMode;
import theme.ThemeDelegate;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * The row of the screen whose title is the text.
     */
    private static View row(SettingsActivity activity, String title) {
        // Runs pending main-thread work first so text changed by the last click is already on
        // screen; without it the search could miss new rows.
        Robolectric.flushForegroundThreadScheduler();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the title, ignoring case, so
        // the first match is taken and its parent is treated as the row; null means no such text
        // is shown.
        activity.getWindow().getDecorView().findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (View) found.get(0).getParent();
    }

    /**
     * True when any captured log message equals the line exactly, not merely contains it.
     */
    private static boolean logged(String line) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(line));
    }

    @Test
    public void itemsOpenTheIntroAskForTheSettingAndExpand() throws Exception {
        SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);
        row(activity, "Show the intro").performClick();
        assertEquals(IntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logged("Event Preference Item Click pref_intro"));

        // With no usage-access settings screen available, the click shows a dialog with an
        // explanatory string, and that same string then also appears among the screen's rows.
        row(activity, "Usage access").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(0x7f0f004b), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNotNull(row(activity, activity.getString(0x7f0f004b)));
        assertTrue(logged("Event Preference Item Click pref_usage_access"));

        // Once a usage-access settings screen exists and access is MODE_IGNORED, the same click
        // opens ACTION_USAGE_ACCESS_SETTINGS instead of a dialog.
        IntroActivityTest.installUsageAccessScreen();
        IntroActivityTest.setUsageAccess(AppOpsManager.MODE_IGNORED);
        row(activity, "Usage access").performClick();
        // A condition that never holds lets Settle run all pending work, in case the start is
        // posted rather than immediate.
        Settle.until(() -> false);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Features stays hidden until the More row expands its group; inside it, Share to open
        // starts ToggleFeatureActivity.
        assertNull(row(activity, "Features"));
        row(activity, "More").performClick();
        row(activity, "Features").performClick();
        row(activity, "Share to open").performClick();
        Intent toggle = shadowOf(activity).getNextStartedActivity();
        assertEquals(ToggleFeatureActivity.class.getName(), toggle.getComponent().getClassName());
    }

    /**
     * Picks the night mode at the index in the Theme item; returns the screen then shown.
     */
    private static SettingsActivity pickTheme(ActivityController<SettingsActivity> screen, int index) {
        row(screen.get(), "Theme").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, index, index);
        // Idling the main looper runs what the pick posted, which may recreate the activity; the
        // controller then returns the new instance, so callers must use the returned screen rather
        // than the one they held.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return screen.get();
    }

    /**
     * Checks the theme two ways and requires them to agree: a window background with luminance
     * below 0.5 counts as dark, and the configuration's uiMode must say night exactly when it is.
     */
    private static boolean isNight(SettingsActivity activity) {
        TypedValue background = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
        boolean dark = Color.luminance(background.data) < 0.5f;
        assertEquals(dark, (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        return dark;
    }

    @Test
    public void theChosenNightModeIsStoredAndApplied() {
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity activity = screen.get();
        // A fresh screen starts in day mode.
        assertFalse(isNight(activity));
        // The open screen's delegate outlives a collection.
        System.gc();
        // Index 2 stores the title "Dark", sets ThemeDelegate.nightMode to 2 and recreates the
        // screen, so shown is a new activity in night mode.
        SettingsActivity shown = pickTheme(screen, 2);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals("Dark", preferences.getString(activity.getString(0x7f0f00ab), null));
        assertEquals(2, ThemeDelegate.nightMode);
        assertNotSame(activity, shown);
        assertTrue(isNight(shown));
        System.gc();
        // Picking index 1 brings back a day look on the screen shown after it.
        assertFalse(isNight(pickTheme(screen, 1)));

        // A stored title that no mode has gives the default.
        preferences.edit().putString(activity.getString(0x7f0f00ab), "Purple").apply();
        // A fresh UtilityHolder over the same preferences maps the unknown title to
        // NightMode.SYSTEM, which applies as -1 where Dark applied as 2.
        UtilityHolder theme = new UtilityHolder(preferences, activity.getResources());
        assertEquals(NightMode.SYSTEM, theme.getNightMode());
        theme.applyDefaultNightMode();
        assertEquals(-1, ThemeDelegate.nightMode);
    }

    @Test
    public void togglingAFeatureStoresItAndSwitchesItsComponent() {
        // The intent's data URI names the feature to toggle; share to open starts enabled, so the
        // switch is checked.
        ToggleFeatureActivity share = Robolectric.buildActivity(ToggleFeatureActivity.class,
                new Intent().setData(android.net.Uri.parse("feature:SHARE"))).setup().get();
        Switch toggle = share.findViewById(R.id.toggle);
        assertTrue(toggle.isChecked());
        // Turning it off writes false under pref_feature_share, disables the ShareToOpenWith
        // component and logs the event; turning it back on re-enables the component.
        toggle.performClick();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(share);
        assertFalse(preferences.getBoolean("pref_feature_share", true));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, share.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(share, "com.tasomaniac.openwith.ShareToOpenWith")));
        assertTrue(logged("Event Feature Disabled SHARE"));
        toggle.performClick();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, share.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(share, "com.tasomaniac.openwith.ShareToOpenWith")));

        // Keys differ per feature: CLEAN_URLS stores under pref_clean_urls, without the
        // pref_feature_ prefix, and only its stored flag is checked.
        ToggleFeatureActivity clean = Robolectric.buildActivity(ToggleFeatureActivity.class,
                new Intent().setData(android.net.Uri.parse("feature:CLEAN_URLS"))).setup().get();
        ((Switch) clean.findViewById(R.id.toggle)).performClick();
        assertFalse(preferences.getBoolean("pref_clean_urls", true));
    }
}
