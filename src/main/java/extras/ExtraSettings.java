/*
 * Adds either the intro entry or the advanced group to the settings screen. The choice comes from
 * kind, which is fixed by the constructor used. The two constructors differ only in argument
 * order: (Analytics, fragment) gives kind 0 and (fragment, Analytics) gives kind 1.
 */
package extras;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import analytics.Analytics;

import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.preferred.PreferredAppsActivity;
import com.tasomaniac.openwith.settings.advanced.features.FeaturesListFragment;

import openwith.input.DispatchingHandler;

import settingsui.SettingsFragment;
import settingsui.SettingsItem;

/**
 * Kind 0 is the intro item, which opens the intro again; kind 1 the advanced group, shown
 * collapsed: the preferred apps, then the features.
 */
public final class ExtraSettings extends SettingsItem {
    public final int kind;
    public final Analytics analytics;

    public ExtraSettings(Analytics analytics, SettingsFragment fragment) {
        super(fragment);
        this.kind = 0;
        this.analytics = analytics;
    }

    public ExtraSettings(SettingsFragment fragment, Analytics analytics) {
        super(fragment);
        this.kind = 1;
        this.analytics = analytics;
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        Context context = screen.mContext;
        if (kind == 0) {
            Preference intro = new Preference(context, "pref_intro", context.getText(R.string.pref_intro));
            // Clicks on the intro entry are routed through DispatchingHandler with code 23 and
            // this item.
            intro.listener = new DispatchingHandler(23, this);
            screen.add(intro);
            // Returning here keeps the intro kind from also adding the advanced group.
            return;
        }
        PreferenceGroup advanced = new PreferenceGroup(context, "pref_advanced", context.getText(R.string.pref_advanced));
        // Only the first child shows until the group is expanded. Because preferred apps is added
        // first, it is the entry that shows.
        advanced.mInitialExpandedChildrenCount = 1;
        Preference preferred = new Preference(context, "pref_preferred", context.getText(R.string.pref_preferred));
        // activity() is called when the entry is clicked, not when the item is built.
        preferred.listener = preference -> activity().startActivity(new Intent(context, PreferredAppsActivity.class));
        advanced.add(preferred);
        Preference features = new Preference(context, "pref_features", context.getText(R.string.pref_features));
        // Replaces the whole content view with the features list and puts the change on the back
        // stack, so Back returns to these settings.
        features.listener = preference -> activity().getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new FeaturesListFragment()).addToBackStack(null).commit();
        advanced.add(features);
        screen.add(advanced);
    }
}
