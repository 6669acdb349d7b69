/*
 * Logs each toggle as a Feature event with Enabled or Disabled and the enum name, for example
 * SHARE. The analytics object must be an EventLogger, or the cast fails.
 */
package features;

import analytics.Analytics;

import records.EventLogger;

/**
 * Logs each toggle.
 */
public final class ToggleLogger implements ToggleHandler {
    public final Analytics analytics;

    public ToggleLogger(Analytics analytics) {
        this.analytics = analytics;
    }

    @Override
    public void onToggled(Feature feature, boolean enabled) {
        ((EventLogger) analytics).log("Feature", enabled ? "Enabled" : "Disabled", feature.name());
    }
}
