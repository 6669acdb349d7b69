/*
 * Turns the manifest component behind a feature on or off through the package manager, to match
 * the switch the user set.
 */
package features;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.tasomaniac.openwith.settings.advanced.features.ToggleFeatureActivity;

/**
 * Enables or disables the component that serves the feature.
 */
public final class ComponentToggler implements ToggleHandler {
    public final ToggleFeatureActivity activity;
    public final PackageManager packageManager;

    public ComponentToggler(ToggleFeatureActivity activity, PackageManager packageManager) {
        this.activity = activity;
        this.packageManager = packageManager;
    }

    @Override
    public void onToggled(Feature feature, boolean enabled) {
        // Features that have no component, such as CLEAN_URLS, are skipped.
        if (feature.className != null) {
            // The component name takes this app's package from the activity. DONT_KILL_APP keeps
            // the app's process running while the component state changes.
            packageManager.setComponentEnabledSetting(new ComponentName(activity, feature.className),
                    enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }
}
