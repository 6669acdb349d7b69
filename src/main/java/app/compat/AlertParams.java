/*
 * Holds what an alert dialog shows: its title, message and two buttons with their listeners. It
 * also keeps the context used to resolve resource text. All the other fields start out null.
 */
package app.compat;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What an alert dialog shows.
 */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
