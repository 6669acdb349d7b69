/*
 * Two helpers: one reads a colour state list from styled attributes through UtilityHolder, the
 * other turns an ActivityInfo into its ComponentName.
 */
package support;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import app.helper.UtilityHolder;

import ext.ActivityInfos;

public final class SupportUtils {

    // The colour at index, resolving a referenced colour state list first.
    public static ColorStateList colorStateListOf(Context context, TypedArray attrs, int index) {
        // Each call wraps the context and the attributes in a new UtilityHolder.
        return new UtilityHolder(context, attrs).getColorStateList(index);
    }

    public static ComponentName componentOf(ActivityInfo info) {
        return ActivityInfos.componentName(info);
    }
}
