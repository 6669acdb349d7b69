package app.dialog;

import app.listing.AppInfo;

/**
 * The host of the info dialog, told when its OK removes the app.
 */
public interface InfoDialogListener {
    void onRemove(AppInfo info);
}
