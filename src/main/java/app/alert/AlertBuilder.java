/*
 * Collects an alert's title and positive button into an AlertParams, and create copies every field
 * into a platform AlertDialog.Builder. Because params is typed as Object, each method casts it
 * back first.
 */
package app.alert;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import app.compat.AlertParams;

/**
 * Builds an alert dialog from its params.
 */
public final class AlertBuilder {
    public final Object params;

    public AlertBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    public void setTitle(int title) {
        AlertParams p = (AlertParams) params;
        p.title = p.context.getText(title);
    }

    public void setPositiveButton(int text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) params;
        p.positiveText = p.context.getText(text);
        p.positiveListener = listener;
    }

    public Dialog create() {
        // This class sets neither the message nor the negative button, so both stay null unless
        // something else writes to the shared params.
        AlertParams p = (AlertParams) params;
        return new AlertDialog.Builder(p.context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setPositiveButton(p.positiveText, p.positiveListener)
                .setNegativeButton(p.negativeText, p.negativeListener)
                .create();
    }
}
