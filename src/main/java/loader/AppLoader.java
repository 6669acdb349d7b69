/*
 * Turns an app entry into display info: the component name, label and icon of its resolve info,
 * read through the package manager given at construction.
 */
package loader;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import chooser.DisplayActivityInfo;

import ext.ActivityInfos;

import records.AppEntry;

/**
 * Loads an app's label and icon.
 */
public final class AppLoader {
    public final PackageManager packageManager;

    public AppLoader(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    /**
     * Each call loads the label and icon afresh, since nothing is cached here.
     */
    public DisplayActivityInfo load(AppEntry entry) {
        ResolveInfo info = entry.info;
        return new DisplayActivityInfo(ActivityInfos.componentName(info.activityInfo),
                info.loadLabel(packageManager), info.loadIcon(packageManager));
    }
}
