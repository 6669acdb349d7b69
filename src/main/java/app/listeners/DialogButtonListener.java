/*
 * Handles the info dialog's positive button by handing the fragment's app info to the fragment's
 * listener for removal. onClick ignores kind, dialog and which.
 */
package app.listeners;

import android.content.DialogInterface;

import app.dialog.InfoDialogFragment;

/**
 * Kind 1, the info dialog's OK: its host removes the app.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final InfoDialogFragment fragment;
    public final int kind;

    public DialogButtonListener(InfoDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The fragment's listener must be set before the button is pressed.
        fragment.listener.onRemove(fragment.getInfo());
    }
}
