/*
 * Gets its feature settings and analytics injected on attach, and shows a settings screen built
 * from that single feature-settings object.
 */
package com.tasomaniac.openwith.settings.advanced.features;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import analytics.Analytics;

import com.tasomaniac.openwith.App;

import features.FeatureSettings;

import settingsui.SettingsFragment;

import java.util.Collections;

/**
 * The features list.
 */
public class FeaturesListFragment extends Fragment {
    public FeatureSettings settings;
    public Analytics analytics;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injected in onAttach, which runs before onCreateView reads settings.
        App.inject(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return SettingsFragment.screen(getActivity(), Collections.singleton(settings));
    }
}
