package com.tasomaniac.openwith.settings.advanced.features;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceGroup;
import androidx.preference.z_2;

import analytics.Analytics;

import com.tasomaniac.openwith.App;

import features.FeatureSettings;

/**
 * The features list.
 */
public class FeaturesListFragment extends Fragment {
    public FeatureSettings settings;
    public Analytics analytics;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        App.inject(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PreferenceGroup screen = new PreferenceGroup(getActivity(), "features", null);
        settings.addTo(screen);
        return new z_2(screen).view;
    }
}
