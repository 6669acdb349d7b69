package app.core;

import analytics.Analytics;

import logging.Logger;

/**
 * Analytics that write each event to the app's log.
 */
public class AnalyticsTracker implements Analytics {

    public void sendEvent(String category, String action, String label) {
        Logger.log(new Object[]{"Event", category, action, label});
    }
}
