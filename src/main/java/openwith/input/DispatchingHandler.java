/*
 * Lets one object serve as many callback interfaces: kind chooses the behaviour and target is the
 * object that behaviour works on. Most methods switch on kind and cast target to the type that
 * case expects. They then either do the work inline or forward to target's own dispatch, so kind
 * and target must be paired to match. A handler can also target another DispatchingHandler, so one
 * handler's dispatch result feeds another's accept or transform. commitContentCompat takes a
 * different route: it turns input-method content into a payload that is handed to a RichEditText
 * target.
 */
package openwith.input;

import app.dialog.PreferredAppsAdapter;
import app.helper.UtilityHolder;

import core.PostedAction;

import compat.ContentCarrier;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;
import viewcompat.LegacyContentBuilder;
import viewcompat.ViewSupport;

import lambdas.Lambda0;
import lambdas.Lambda1;
import lambdas.Lambda2;

import checks.Checks;

import list.ItemHolder;

import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import state.StateListener;
import state.StateObserver;
import state.StateStore;
import state.ViewState;

import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.intro.IntroActivity;
import com.tasomaniac.openwith.preferred.PreferredAppsActivity;

import strings.TextSearch;

import java.util.List;

import widget.RichEditText;

import stream.Source;
import stream.TaskScheduler;

import functions.Mapper;
import functions.Sink;

import values.Couple;
import values.UnitValue;

import editing.ProgressTask;
import editing.TitleForm;

import headers.AdapterLambda;
import headers.HeaderItemHolder;

import resolve.ResolveFilter;

import records.AppEntry;
import records.EventLogger;

import fixes.AppTask;
import fixes.FixCallback;
import fixes.FixConsumer;
import fixes.FixLambda;

import loader.AppLoader;

import ops.CallableSource;
import ops.CallbackObserver;
import ops.Request;

import base.BaseSupport;

import preferred.PreferredLambda;

import extras.ExtraSettings;

import actions.AvailabilityHandler;

import flow.Operation;

import internal.ObjectHelper;

import operators.ScheduledOperation;

import threads.TargetThread;

import callbacks.ResultCallback;

import disposal.DisposableSet;

import app.alert.AlertBuilder;

import app.compat.AlertParams;

/**
 * Implements several functional interfaces at once. Multiplexes the calls to the target
 * underneath by the value of given {@code kind}.
 */
public final class DispatchingHandler implements Lambda1, Mapper, Sink, Lambda0, StateObserver, Lambda2, Preference.OnPreferenceClickListener {

    /**
     * Picks the branch in each method that switches on it; a number means something different in
     * dispatch, accept, test, transform and onPreferenceClick, and unmatched values fall to that
     * method's default case.
     */
    public final int kind;

    /**
     * The object the chosen branch casts and acts on; for example a ResolveFilter for dispatch
     * kind 1, or a PreferredAppsActivity when get() is called.
     */
    public final Object target;

    public DispatchingHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind; looks up the preferred-apps list view in the target activity, which yields
     * null if that id is not in the current layout.
     */
    @Override
    public Object get() {
        return (RecyclerView) ((PreferredAppsActivity) target).findViewById(R.id.preferred_recyclerview);
    }

    /**
     * Finds the next delimiter, using target as the char array of delimiters and starting the
     * search at start; a match is reported as a one-character range, e.g. an index of 3 from
     * indexOfAny gives Couple(3, 1).
     */
    @Override
    public Object nextRange(Object text, Object start) {
        CharSequence charSequence = (CharSequence) text;
        final int startIndex = (Integer) start;
        Checks.paramNotNull(charSequence, "$this$DelimitedRangesSequence");
        final int n = TextSearch.indexOfAny(charSequence, (char[]) target, startIndex, false);
        // A negative index means no delimiter was found at or after startIndex, and null reports
        // that.
        if (n < 0) {
            return null;
        }
        return new Couple(n, 1);
    }

    @Override
    public Object dispatch(Object value) {
        // Each case casts value and target to its own types, so calling with a kind this switch
        // does not expect lands in the default case.
        switch (kind) {
            // True when the resolved activity belongs to the same package as the ResolveFilter's
            // context.
            case 1:
                return Checks.areEqual(
                    ((ResolveInfo) value).activityInfo.packageName,
                    ((ResolveFilter) target).context.getPackageName());
            // Posts a ProgressTask to the progress bar, then posts a PostedAction carrying the
            // string only if the string is non-null and the title field is still empty.
            case 2:
                final String string = (String) value;
                TitleForm form = (TitleForm) target;
                View progressBar = form.progressBar;
                if (progressBar == null) {
                    Checks.lateinitMissing("progressBar");
                    throw null;
                }
                // View.post queues the task on the UI thread, so the progress update runs after
                // this call returns.
                progressBar.post(new ProgressTask(form, 0));
                if (string != null) {
                    EditText titleView = form.titleView;
                    if (titleView == null) {
                        Checks.lateinitMissing("titleView");
                        throw null;
                    }

                    CharSequence text = titleView.getText();
                    Checks.valueNotNull(text, "getText(...)");
                    // Text already in the field is left untouched; the string is applied only to
                    // an empty field.
                    if (text.length() == 0) {
                        View titleField = form.titleView;
                        if (titleField == null) {
                            Checks.lateinitMissing("titleView");
                            throw null;
                        }
                        titleField.post(new PostedAction(form, string, 1));
                    }
                }
                // Returns UnitValue for callers that expect a result from a function with no real
                // value.
                return UnitValue.INSTANCE;
            case 6:
                ItemHolder holder = (HeaderItemHolder) value;
                Checks.paramNotNull(holder, "$this$HeaderAdapter");
                PreferredAppsAdapter adapter = (PreferredAppsAdapter) target;
                int headerRes;
                // The header text resource depends only on whether the adapter has items: one id
                // for an empty list, another for a list with items.
                if (adapter.itemCount() == 0) {
                    headerRes = 2131689534;
                } else {
                    headerRes = 2131689533;
                }
                final TextView textView = (TextView) holder.itemView.findViewById(android.R.id.text1);
                textView.setText(headerRes);
                return UnitValue.INSTANCE;
            // Same package comparison as kind 1, but against the Application held as the
            // UtilityHolder's owner.
            case 7:
                return Checks.areEqual(
                    ((ResolveInfo) value).activityInfo.packageName,
                    ((Application) ((UtilityHolder) target).owner).getPackageName());
            // Intent.setData changes the target intent itself and returns it, so each call
            // overwrites the data on one shared Intent and hands back that same instance.
            case 9:
                String link = (String) value;
                Checks.paramNotNull(link, "it");
                Intent intent = ((Intent) target).setData(Uri.parse(link));
                Checks.valueNotNull(intent, "setData(...)");
                return intent;
            // The new state is stored before the listener is told, so a listener that reads
            // store.state sees the value it was given.
            case 17:
                ViewState viewState = (ViewState) value;
                StateStore store = (StateStore) target;
                store.state = viewState;
                StateListener listener = store.listener;
                Checks.notNull(viewState);
                listener.onState(viewState);
                return UnitValue.INSTANCE;
            // Returns a new CallableSource that wraps an AppTask of kind 1 for this app and the
            // target loader.
            case 20:
                AppEntry app = (AppEntry) value;
                Checks.paramNotNull(app, "app");
                AppLoader loader = (AppLoader) target;
                return new CallableSource(new AppTask(loader, app, 1));
            // Value must be a non-null Long but is otherwise unused; the result comes only from
            // the Context target.
            default:
                Checks.paramNotNull((Long) value, "it");
                return BaseSupport.pollState((Context) target);
        }
    }

    /**
     * @return {@code true} if handled.
     */
    public boolean commitContentCompat(ContentCarrier api, int flags, Bundle opts) {
        // SDK_INT is read once and used for both the permission check and the builder choice
        // below.
        int sdk = Build.VERSION.SDK_INT;
        // flag 1 asks for read permission on the content URI
        if (sdk >= 25 && (flags & 1) != 0) {
            // If the permission request fails, false is returned, so CommitContentConnection falls
            // through to the wrapped connection's commitContent.
            try {
                ((ContentInfoSource) api.value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((ContentInfoSource) api.value).unwrap();
            // The caller's bundle is copied rather than changed; a fresh bundle is made when none
            // was given.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            // Puts the platform content info into the extras so it travels with the payload.
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }

        // The description, content URI and link URI all come from the same wrapped info; the
        // ClipData holds a single item.
        ContentInfoSource impl = (ContentInfoSource) api.value;
        ClipData clip = new ClipData(impl.getDescription(), new ClipData.Item(impl.getContentUri()));
        ContentBuilder x;
        // On API 31 and later a ContentCarrier builds the payload; older versions use
        // LegacyContentBuilder with its fields set directly. Both use source 2.
        if (sdk >= 31) {
            x = new ContentCarrier(clip, 2);
        } else {
            LegacyContentBuilder legacy = new LegacyContentBuilder();
            x = legacy;
            legacy.clip = clip;
            legacy.source = 2;
        }
        x.setLinkUri(impl.getLinkUri());
        x.setExtras(opts);
        ContentPayload payload = x.build();

        // Counts as handled only when receiveContent returns null for the RichEditText target; any
        // returned payload means not handled.
        return ViewSupport.receiveContent(
            (RichEditText) target, payload) == null;
    }

    /**
     * Forwards value to target's dispatch and discards the result; by default target is another
     * DispatchingHandler.
     */
    @Override
    public void accept(Object value) {
        Object handler = target;
        switch (kind) {
            case 4: {
                ((PreferredLambda) handler).dispatch(value);
                return;
            }
            case 12: {
                ((FixConsumer) handler).dispatch(value);
                return;
            }
            case 16:
                ((FixCallback) handler).dispatch(value);
                return;
            default:
                ((DispatchingHandler) handler).dispatch(value);
        }

    }

    /**
     * Unboxes the dispatch result, so target must return a non-null Boolean for the value.
     */
    public boolean test(Object value) {
        switch (kind) {
            case 13: {
                Checks.paramNotNull(value, "p0");
                return (Boolean) ((FixLambda) target).dispatch(value);
            }
            default:
                Checks.paramNotNull(value, "p0");
                return (Boolean) ((AdapterLambda) target).dispatch(value);
        }
    }

    /**
     * In both branches the clicked preference's key is logged to the handler's analytics after the
     * main action.
     */
    @Override
    public void onPreferenceClick(Preference preference) {
        Preference pref = preference;
        switch (kind) {
            // Opens IntroActivity from the handler's activity, then logs the key.
            case 23:
                ExtraSettings introHandler = (ExtraSettings) this.target;
                introHandler.activity().startActivity(new Intent(introHandler.context(), IntroActivity.class));

                String key = pref.getKey();
                Checks.valueNotNull(key, "getKey(...)");

                ((EventLogger) introHandler.analytics).log("Preference", "Item Click", key);

                return;
            default:
                AvailabilityHandler handler = (AvailabilityHandler) this.target;
                // If available, the request is wrapped twice in ScheduledOperation: first with
                // schedulers.payload, then with schedulers.owner.
                if (Operation.isAvailable(handler.activity())) {

                    Request request = BaseSupport.createRequest(handler.context());
                    TaskScheduler scheduler = (TaskScheduler) handler.schedulers.payload;
                    ObjectHelper.requireNonNull(scheduler, "scheduler is null");

                    ScheduledOperation scheduled = new ScheduledOperation(request, scheduler, 1);
                    TargetThread thread = (TargetThread) handler.schedulers.owner;
                    Operation operation = new ScheduledOperation(scheduled, thread, 0);
                    ResultCallback callback = new ResultCallback(2, handler);
                    // The observer wraps a kind-2 ResultCallback on the handler and is added to
                    // handler.disposables along with its other subscriptions.
                    CallbackObserver observer = new CallbackObserver(callback);
                    operation.subscribe(observer);

                    DisposableSet disposables = handler.disposables;
                    Checks.argNotNull(disposables, "compositeDisposable");
                    disposables.add(observer);
                } else {
                    AlertBuilder builder = new AlertBuilder(handler.context());
                    builder.setTitle(2131689543);
                    AlertParams params = (AlertParams) builder.params;
                    params.message = params.context.getText(2131689547);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.create().show();
                    pref.setSummary(pref.mContext.getString(2131689547));
                }

                String clickedKey = pref.getKey();
                Checks.valueNotNull(clickedKey, "getKey(...)");

                ((EventLogger) handler.analytics).log("Preference", "Item Click", clickedKey);
                return;
        }
    }


    /**
     * Each case checks value for null, forwards it to target's dispatch, and casts the result to
     * the type that case promises; a target returning another type fails with ClassCastException.
     */
    @Override
    public Object transform(Object value) {
        switch (kind) {
            case 3: {
                Checks.paramNotNull(value, "p0");
                return (List<?>) ((PreferredLambda) this.target).dispatch(value);
            }
            case 8: {
                Checks.paramNotNull(value, "p0");
                return (String) ((PreferredLambda) target).dispatch(value);
            }
            case 10: {
                Checks.paramNotNull(value, "p0");
                return (Source) ((FixLambda) target).dispatch(value);
            }
            case 11: {
                Checks.paramNotNull(value, "p0");
                return (Intent) ((DispatchingHandler) target).dispatch(value);
            }
            case 14: {
                Checks.paramNotNull(value, "p0");
                return (String) ((FixLambda) target).dispatch(value);
            }
            case 15: {
                Checks.paramNotNull(value, "p0");
                return (Source) ((AdapterLambda) target).dispatch(value);
            }
            case 21:
                Checks.paramNotNull(value, "p0");
                return (Source) ((DispatchingHandler) target).dispatch(value);
            // Pairs with a DispatchingHandler target whose dispatch returns a Boolean, e.g. a
            // kind-1 handler that tells whether a ResolveInfo's package matches.
            default:
                Checks.paramNotNull(value, "p0");
                return (Boolean) ((DispatchingHandler) target).dispatch(value);
        }
    }
}
