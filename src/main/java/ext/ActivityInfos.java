package ext;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;

/**
 * Builds the ComponentName that identifies an activity from its package name and class name.
 */
public final class ActivityInfos {

    public static ComponentName componentName(ActivityInfo info) {
        return new ComponentName(info.packageName, info.name);
    }
}
