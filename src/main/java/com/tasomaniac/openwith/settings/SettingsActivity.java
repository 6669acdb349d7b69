/*
 * Launcher activity that hosts SettingsFragment as its content.
 */
package com.tasomaniac.openwith.settings;

import android.app.Activity;
import android.os.Bundle;

import settingsui.SettingsFragment;

/**
 * The launcher screen: the settings.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only on first creation; after re-creation the restored fragment is kept instead of
        // adding a second one.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }
}
