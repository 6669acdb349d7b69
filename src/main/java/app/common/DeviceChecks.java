/*
 * Reports device support by delegating to Operation.isAvailable for the activity.
 */
package app.common;

import android.app.Activity;

import flow.Operation;

public final class DeviceChecks {

    public static boolean isSupported(Activity activity) {
        return Operation.isAvailable(activity);
    }
}
