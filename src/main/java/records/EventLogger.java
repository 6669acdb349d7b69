package records;

import app.core.AnalyticsTracker;

/**
 * The analytics under the name log.
 */
public final class EventLogger extends AnalyticsTracker {

    public void log(String category, String action, String label) {
        sendEvent(category, action, label);
    }
}
