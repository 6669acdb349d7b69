/*
 * Builds an alert dialog describing one app, read as an AppInfo parcelable from the fragment
 * arguments under "EXTRA_INFO". The host context is kept as the listener from attach until detach.
 * The positive button is wired through DialogButtonListener with this fragment and code 1.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import app.alert.AlertBuilder;
import app.compat.AlertParams;
import app.compat.BaseDialogFragment;
import app.listeners.DialogButtonListener;
import app.listing.AppInfo;
import app.nullcheck.NullChecks;
import app.text.HtmlSupport;

public final class InfoDialogFragment extends BaseDialogFragment {
    public InfoDialogListener listener;

    @Override
    public final Dialog createDialog() {
        Resources resources = getResources();
        AppInfo first = getInfo();
        AppInfo second = getInfo();
        AppInfo third = getInfo();
        // Fills a three-argument HTML format string: the title first, then the description twice.
        String html = resources.getString(2131689571, first.title, second.description, third.description);
        NullChecks.checkExpression(html, "getString(...)");
        Spanned message;
        // API 24 and up takes the flags overload with flags 0; older releases only offer the
        // three-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            message = HtmlSupport.fromHtml(html, 0, null, null);
        } else {
            message = Html.fromHtml(html, null, null);
        }
        NullChecks.checkExpression(message, "fromHtml(this, flags, imageGetter, tagHandler)");
        AlertBuilder builder = new AlertBuilder(requireActivity());
        builder.setTitle(2131689696);
        AlertParams params = (AlertParams) builder.params;
        params.message = message;
        builder.setPositiveButton(android.R.string.ok, new DialogButtonListener(this, 1));
        params.negativeText = params.context.getText(android.R.string.cancel);
        params.negativeListener = null;
        Dialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    @Override
    public final void onAttach(Context context) {
        NullChecks.checkParameter(context, "context");
        super.onAttach(context);
        // The host must implement InfoDialogListener, otherwise this cast throws
        // ClassCastException and attaching fails.
        this.listener = (InfoDialogListener) context;
    }

    @Override
    public final void onDetach() {
        this.listener = null;
        super.onDetach();
    }

    public final AppInfo getInfo() {
        Parcelable parcelable = requireArguments().getParcelable("EXTRA_INFO");
        // A missing "EXTRA_INFO" entry fails this check instead of surfacing later as an
        // unexplained null.
        NullChecks.checkNotNull(parcelable);
        return (AppInfo) parcelable;
    }
}
