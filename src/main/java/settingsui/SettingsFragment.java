/*
 * Shows the settings screen. Injection fills items when the fragment attaches. onCreateView builds
 * a preference group, lets each SettingsItem add its preferences, and wraps the group's adapter
 * view in a ScrollView. On destroy every item is released.
 */
package settingsui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

import com.tasomaniac.openwith.App;

import java.util.Set;

/**
 * The settings screen: each injected item adds its preferences.
 */
public class SettingsFragment extends Fragment {
    public Set items;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Injection must fill items here, before onCreateView and onDestroy iterate over it; an
        // empty set gives an empty screen.
        App.inject(activity, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return screen(getActivity(), items);
    }

    @Override
    public void onDestroy() {
        for (Object item : items) {
            ((SettingsItem) item).release();
        }
        super.onDestroy();
    }

    /**
     * A screen where each item adds its preferences.
     */
    public static View screen(Activity activity, Iterable items) {
        PreferenceGroup screen = new PreferenceGroup(activity, "settings", null);
        for (Object item : items) {
            ((SettingsItem) item).addTo(screen);
        }
        // The adapter's view goes inside a ScrollView so that a long list of preferences can
        // scroll.
        ScrollView view = new ScrollView(activity);
        view.addView(new PreferenceGroupAdapter(screen).view);
        return view;
    }
}
