/*
 * Builds one preference per Feature, in enum declaration order, from its key and title. The
 * summary shows on or off from the stored value, and a value that was never stored reads as on.
 * Tapping an entry starts ToggleFeatureActivity with a uri naming the enum constant, for example
 * feature:SHARE.
 */
package features;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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
public final class FeatureSettings extends SettingsItem {
    public final PreferenceStore store;

    public FeatureSettings(PreferenceStore store, FeaturesListFragment fragment) {
        super(fragment);
        this.store = store;
    }

    @Override
    public void addTo(PreferenceGroup screen) {
        Context context = screen.mContext;
        for (Feature feature : Feature.values()) {
            Preference item = new Preference(context, feature.key, context.getText(feature.titleRes));
            // The summary is read once, when the list is built, so it changes only when the list
            // is built again.
            item.summary = context.getText(store.isEnabled(feature) ? R.string.feature_on : R.string.feature_off);
            // Each lambda captures the feature from its own loop pass, so each entry opens the
            // toggle for itself.
            item.listener = preference -> fragment.startActivity(
                    new Intent(context, ToggleFeatureActivity.class).setData(Uri.fromParts("feature", feature.name(), null)));
            screen.add(item);
        }
    }
}
