package flow;

import android.app.Activity;

import base.BaseSupport;

import stream.Source;

/**
 * An operation that delivers one result to each observer that subscribes.
 */
public abstract class Operation implements Source {

    /**
     * True when the device has the system screen that grants the setting.
     */
    public static boolean isAvailable(Activity activity) {
        return BaseSupport.settingsIntent().resolveActivity(activity.getPackageManager()) != null;
    }
}
