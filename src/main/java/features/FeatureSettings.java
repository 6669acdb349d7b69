package features;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.settings.advanced.features.FeaturesListFragment;
import com.tasomaniac.openwith.settings.advanced.features.ToggleFeatureActivity;

import common.PreferenceStore;

import settingsui.SettingsItem;

/**
 * Lists the features, each with whether it is on; tapping one opens its toggle.
 */
public final class FeatureSettings implements SettingsItem {
    public final PreferenceStore store;
    public final FeaturesListFragment fragment;

    public FeatureSettings(PreferenceStore store, FeaturesListFragment fragment) {
        this.store = store;
        this.fragment = fragment;
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        Context context = screen.c;
        for (Feature feature : Feature.values()) {
            Preference item = new Preference(context, feature.key, context.getText(feature.titleRes));
            item.summary = context.getText(store.isEnabled(feature) ? R.string.feature_on : R.string.feature_off);
            item.listener = preference -> fragment.startActivity(
                    new Intent(context, ToggleFeatureActivity.class).putExtra("feature", feature.name()));
            screen.add(item);
        }
    }
}
