/*
 * Subclasses supply their dialog through createDialog. The require methods return the attached
 * activity or the arguments, and throw IllegalStateException naming the fragment when either is
 * null, so callers need no null checks.
 */
package app.compat;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * A dialog fragment whose dialog createDialog makes.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract Dialog createDialog();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The saved state is not passed on, so createDialog builds the dialog fresh on every call.
        return createDialog();
    }

    public Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    public Bundle requireArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + this + " does not have any arguments.");
        }
        return arguments;
    }
}
