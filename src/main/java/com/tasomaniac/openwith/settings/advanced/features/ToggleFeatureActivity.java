/*
 * Handles one feature, named by the scheme-specific part of the intent data and parsed with
 * Feature.valueOf. A switch shows the stored state. Each change saves the new state under the
 * feature's key, then calls every handler in toggleHandlers, and finally calls the handler mapped
 * to that feature, if there is one.
 */
package com.tasomaniac.openwith.settings.advanced.features;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Switch;

import analytics.Analytics;

import com.tasomaniac.openwith.App;
import com.tasomaniac.openwith.R;

import common.PreferenceStore;

import features.Feature;
import features.ToggleHandler;

import injector.Injector;

import java.util.Map;
import java.util.Set;

/**
 * Turns one feature on or off: the choice is stored, then each toggle handler and the feature's
 * own handler act on it.
 */
public class ToggleFeatureActivity extends Activity {
    public Injector androidInjector;
    public PreferenceStore preferenceStore;
    public Object componentHelper;
    public Analytics analytics;
    public Set toggleHandlers;
    public Map featureHandlers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens before preferenceStore and the handler fields are read below.
        App.inject(this, this);
        // A part that names no Feature constant makes valueOf throw IllegalArgumentException.
        Feature feature = Feature.valueOf(getIntent().getData().getSchemeSpecificPart());
        setContentView(R.layout.toggle_feature);
        Switch toggle = findViewById(R.id.toggle);
        toggle.setText(feature.titleRes);
        toggle.setChecked(preferenceStore.isEnabled(feature));
        toggle.setOnCheckedChangeListener((view, enabled) -> toggle(feature, enabled));
    }

    public void toggle(Feature feature, boolean enabled) {
        // Stored first, so handlers that read the preference see the new value.
        preferenceStore.putBoolean(feature.key, enabled);
        for (Object handler : toggleHandlers) {
            ((ToggleHandler) handler).onToggled(feature, enabled);
        }
        // get returns null for a feature with no handler of its own, and then that step is
        // skipped.
        ToggleHandler own = (ToggleHandler) featureHandlers.get(feature);
        if (own != null) {
            own.onToggled(feature, enabled);
        }
    }
}
