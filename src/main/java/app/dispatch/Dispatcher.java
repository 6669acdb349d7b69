/*
 * Collects many small, unrelated callbacks and helpers in one class. The integer kind picks the
 * behaviour, and the two untyped fields, payload and owner, hold whatever that behaviour needs.
 * Each constructor sets a kind and fills those fields. Interface methods such as onError,
 * onSuccess, inject, clear and toString switch on kind, while the other public methods expect one
 * particular construction and cast the fields to match it. The behaviours include Rx
 * single-observer adapters, a linked multi-producer queue, view-holder and span bookkeeping, Room
 * table observation, injection for settings and sharing screens, chooser results, page title
 * fetching and emoji text handling. Calling a method on an instance built for another purpose
 * makes its casts fail.
 */
package app.dispatch;

import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;

import analytics.Analytics;
import analytics.SwitchingProvider;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.appcompat.view.SupportActionModeWrapper;
import androidx.emoji2.text.DefaultGlyphChecker;
import androidx.emoji2.text.EmojiMetadata;
import androidx.emoji2.text.EmojiSpan;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

import appdelegate.AnimatorListener;
import appdelegate.DelegateImpl;

import arch.IterableMap;
import arch.MapEntry;

import browser.BrowserPreferences;
import browser.FetchCallback;

import browsers.BrowserResolver;

import calls.HttpCall;

import checks.Intrinsics;

import chooser.ChooserState;
import chooser.DisplayActivityInfo;
import chooser.ResolverCallbacks;
import chooser.ResolverModel;

import cleanurls.CleanUrlsHandler;

import collection.LongSparseArray;
import collection.SimpleArrayMap;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.tasomaniac.openwith.App;
import com.tasomaniac.openwith.ShareToOpenWith;
import com.tasomaniac.openwith.data.Database;
import com.tasomaniac.openwith.data.Database_Impl;
import com.tasomaniac.openwith.resolver.ResolverActivity;
import com.tasomaniac.openwith.settings.advanced.features.FeaturesListFragment;
import com.tasomaniac.openwith.settings.advanced.features.ToggleFeatureActivity;

import common.PreferenceStore;
import common.ValueMapper;

import compat.FlatTable;
import compat.InsetsHelper;
import compat.ItemHolderInfo;
import compat.ViewAnimator;
import compat.ViewSupport;

import di.AppComponentImpl;
import di.AppModule;
import di.DispatcherFactory;
import di.ModuleProvider;
import di.ShareComponent;

import disposables.ActionDisposable;
import disposables.Disposable;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import display.DisplaySettings;

import emitters.BaseEmitter;

import emojiwidget.EditableFactory;
import emojiwidget.EmojiTextWatcher;

import empty.EmptySet;

import errors.CompositeException;

import ext.ActivityInfos;

import extras.DebugSettings;
import extras.ExtraSettings;

import features.ComponentToggler;
import features.Feature;
import features.FeatureSettings;
import features.ToggleLogger;

import ui.FontCallback;

import fonts.FailureRunnable;
import fonts.TypefaceResult;

import functions.Function;

import openwith.input.DispatchingHandler;

import app.helper.UtilityHolder;

import actions.AvailabilityHandler;

import injection.ModuleSet;

import injector.Injector;

import intents.IntentHelper;

import internal.ObjectHelper;

import io.LineSource;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import logging.LogTree;
import logging.Logger;

import menu.MenuBuilder;
import menu.MenuWrapper;

import net.HttpBody;
import net.HttpResponse;
import net.SetBuilder;

import paint.GlyphChecker;

import provision.InstanceProvider;
import provision.Provider;
import provision.ScopedProviders;

import queue.LinkedNode;

import queues.SimpleQueue;

import recycler.BoundFlags;
import recycler.BoundsCallback;
import recycler.FullSpanItem;
import recycler.InfoRecord;
import recycler.ViewHolder;

import room.InvalidationTracker;
import room.ObserverRemoval;
import room.ObserverWrapper;
import room.RoomSignals;

import rx.SingleObserver;

import threads.TargetThread;

import editing.TitleForm;

import screen.Presenter;

import services.SystemServices;

import settingsui.ClipboardSettings;
import settingsui.PreferenceSettings;
import settingsui.SettingsFragment;
import settingsui.SettingsItem;

import sqlite.FrameworkDatabase;

import stream.TaskScheduler;

import store.Storage;

import tasks.OperatorSource;
import tasks.TaskRunnable;

import util.Throwables;
import util.Utils;

/**
 * Implements several callback interfaces at once, but only the ones that match the constructor
 * used are meaningful, because every override reads payload and owner through casts chosen for its
 * own kind.
 */
public final class Dispatcher implements SingleObserver, SimpleQueue, Injector, Preference.OnPreferenceClickListener, ResolverCallbacks {
    /**
     * Selects the behaviour in the methods that switch on it, for example 20 for table
     * observation, 24 for the chooser property and 0 for gradient stops; payload and owner have no
     * fixed type and mean something different for each kind.
     */
    public int kind;
    public Object payload;
    public Object owner;

    /**
     * Stores the three values as given; the four-argument constructor further down takes payload
     * first, so the argument order differs between the two.
     */
    public Dispatcher(Object owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Deletes a whole emoji span in one keypress when the cursor sits next to it or inside it, and
     * returns true so the caller can consume the key. Forward delete matches a span that starts at
     * the cursor, backspace matches one that ends there, and either matches a cursor strictly
     * inside. Example: a span over 4..6 with the cursor at 6 and backspace deletes 4..6; the
     * cursor at 4 with backspace leaves the span alone.
     */
    public static boolean deleteSpanAtCursor(Editable text, KeyEvent event, boolean deleteForward) {
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(text);
            int selectionEnd = Selection.getSelectionEnd(text);
            // Selection offsets of -1 mean the text has no selection, and a non-collapsed
            // selection is not handled here; both cases fall through to false, as do modifier
            // keys.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                EmojiSpan[] spans = text.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiSpan span : spans) {
                        int spanStart = text.getSpanStart(span);
                        int spanEnd = text.getSpanEnd(span);
                        if ((deleteForward && spanStart == selectionStart)
                                || (!deleteForward && spanEnd == selectionStart)
                                || (selectionStart > spanStart && selectionStart < spanEnd)) {
                            // Only the first qualifying span is removed, even when several overlap
                            // the cursor.
                            text.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Counts how many complete groups of spanCount items fit in itemCount items, stepping through
     * them one at a time. Example with 5 items and spanCount 2: groupEnd goes 1, 2 (group 1,
     * reset), 1, 2 (group 2, reset), 1, so the result is 2 and the leftover item is not counted.
     * With spanCount 1 every item is its own group.
     */
    public static int countGroups(int itemCount, int spanCount) {
        int groupEnd = 0;
        int groupCount = 0;
        for (int i = 0; i < itemCount; i++) {
            groupEnd++;
            if (groupEnd == spanCount) {
                groupCount++;
                groupEnd = 0;
            } else if (groupEnd > spanCount) {
                groupCount++;
                groupEnd = 1;
            }
        }
        // With a positive spanCount, groupEnd is always below spanCount here, so this branch adds
        // a group only when spanCount is zero or negative.
        if (groupEnd + 1 > spanCount) {
            groupCount++;
        }
        return groupCount;
    }

    // flag 4 selects the pre-layout info, flag 8 the post-layout info
    public ItemHolderInfo removeFlaggedEntry(ViewHolder viewHolder, int flag) {
        // payload maps each view holder to a pooled InfoRecord; taking a flag hands back the
        // matching info and clears that bit.
        SimpleArrayMap entryCountMap = (SimpleArrayMap) payload;
        int index = entryCountMap.indexOfKey(viewHolder);
        if (index >= 0) {
            InfoRecord info = (InfoRecord) entryCountMap.valueAt(index);
            if (info != null) {
                int flags = info.flags;
                if ((flags & flag) != 0) {
                    // Clears only the requested bit, and keeps the result in n for the cleanup
                    // check below.
                    int n = info.flags = flags & ~flag;
                    ItemHolderInfo ret;
                    if (flag == 4) {
                        ret = info.preInfo;
                    } else if (flag == 8) {
                        ret = info.postInfo;
                    } else {
                        // Any flag other than 4 or 8 is rejected with this exception.
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    // 12 covers both the pre bit 4 and the post bit 8, so once neither is left the
                    // record is dropped from the map and recycled, even if other bits such as 1
                    // remain. Example: flags 12, taking 4 leaves 8 and keeps the record; a later
                    // take of 8 leaves 0 and releases it.
                    if ((n & 12) == 0) {
                        entryCountMap.removeAt(index);
                        info.flags = 0;
                        info.preInfo = null;
                        info.postInfo = null;
                        InfoRecord.pool.release(info);
                    }
                    return ret;
                }
            }
        }
        // null is returned when the holder has no record or its record lacks the requested bit.
        return null;
    }

    /**
     * Removes from the list in owner every entry whose activity also appears in duplicates. Each
     * entry of the list is compared against the whole duplicates list.
     */
    public void removeDuplicatePackages(ArrayList duplicates) {
        ArrayList<ResolveInfo> removeFromList = new ArrayList();

        ArrayList baseList = (ArrayList) owner;
        int size = baseList.size();
        for (int i = 0; i < size; i++) {
            ResolveInfo resolveInfoOne = (ResolveInfo) baseList.get(i);

            Object duplicate = null;
            for (int j = 0, n = duplicates.size(); j < n; j++) {
                ResolveInfo resolveInfoTwo = (ResolveInfo) duplicates.get(j);

                ActivityInfo activityInfo = resolveInfoOne.activityInfo;
                Intrinsics.checkNotNullExpressionValue(activityInfo, "activityInfo");
                ActivityInfo activityInfoTwo = resolveInfoTwo.activityInfo;
                Intrinsics.checkNotNullExpressionValue(activityInfoTwo, "activityInfo");
                // Entries count as duplicates when their activity component names are equal,
                // whatever their other ResolveInfo fields hold.
                if (ActivityInfos.componentName(activityInfo).equals(ActivityInfos.componentName(activityInfoTwo))) {
                    duplicate = resolveInfoTwo;
                    break;
                }
            }
            if (duplicate != null) {
                removeFromList.add(resolveInfoOne);
            }
        }
        // Removal waits until the scan ends, so the indexed loop sees a stable size; removeAll
        // compares with equals, so every entry equal to a collected one is removed too.
        baseList.removeAll(removeFromList);
    }

    /**
     * Clears bit 1 of the holder's record and nothing else. Holders without a record are ignored,
     * and the record stays in the map even when no bits remain.
     */
    public void clearPendingFlag(ViewHolder key) {
        InfoRecord disappearing = (InfoRecord) ((SimpleArrayMap) payload).getOrDefault(key, null);
        if (disappearing == null) {
            return;
        }
        disappearing.flags &= ~1;
    }

    /**
     * Forgets a view holder in both structures: the id-keyed sparse array in owner and the record
     * map in payload.
     */
    public void removeViewHolder(ViewHolder viewHolder) {
        LongSparseArray entryList = (LongSparseArray) owner;
        int i = entryList.size() - 1;
        // Scans from the last index down, compares by identity and stops at the first match, so at
        // most one slot is cleared.
        while (i >= 0) {
            if (viewHolder == entryList.valueAt(i)) {
                Object[] array = entryList.mValues;
                Object object = array[i];
                Object deleted = LongSparseArray.DELETED;
                if (object != deleted) {
                    // Marks the slot DELETED and sets mGarbage instead of shifting the arrays;
                    // mGarbage records that deleted slots are still present.
                    array[i] = deleted;
                    entryList.mGarbage = true;
                }
                break;
            }
            i--;
        }
        // The record is removed whatever its flags are, and it is reset before it goes back to the
        // pool so that a reused record starts empty.
        InfoRecord info = (InfoRecord) ((SimpleArrayMap) payload).remove(viewHolder);
        if (info != null) {
            info.flags = 0;
            info.preInfo = null;
            info.postInfo = null;
            InfoRecord.pool.release(info);
        }
    }

    /**
     * Registers a Room invalidation observer for the tables in payload and ties its removal to the
     * emitter's disposable. It then emits one initial signal so downstream queries run at least
     * once.
     */
    public void observeTables(BaseEmitter observable) {
        // Each subscription gets a new kind-20 Dispatcher that holds a copy of the table names and
        // forwards invalidations to this emitter through onInvalidated.
        Dispatcher onSubscribe = new Dispatcher((String[]) payload, observable);
        SequentialDisposable serial = observable.serial;
        // Nothing is registered when the emitter is already disposed, and the initial signal below
        // is skipped as well.
        if (!serial.isDisposed()) {
            InvalidationTracker tracker = ((Database_Impl) owner).invalidationTracker;
            tracker.getClass();
            String[] tableNames = (String[]) onSubscribe.payload;
            HashSet ids = new HashSet<>();
            int i = 0;
            for (String name : tableNames) {
                // Names are lower-cased with Locale.US so that lookups do not depend on the device
                // locale. A view name is replaced by the tables behind it, while other names are
                // kept in their given case and lower-cased again for the id lookup.
                String lowercase = name.toLowerCase(Locale.US);
                HashMap viewTables = tracker.viewTables;
                if (viewTables.containsKey(lowercase)) {
                    ids.addAll((Collection) viewTables.get(lowercase));
                } else {
                    ids.add(name);
                }
            }
            // The HashSet removes repeats, so a table listed twice or reached through two views is
            // observed once; the order of uniqueTableNames follows the set, not the input.
            String[] uniqueTableNames = (String[]) ids.toArray(new String[ids.size()]);
            int[] tableIds = new int[uniqueTableNames.length];
            int length = uniqueTableNames.length;
            for (; i < length; i++) {
                Integer num = (Integer) tracker.tableIdLookup.get(uniqueTableNames[i].toLowerCase(Locale.US));
                if (num == null) {
                    // Any name that is neither a view nor a known table aborts with this exception
                    // before anything is registered.
                    throw new IllegalArgumentException("There is no table with name " + uniqueTableNames[i]);
                }
                tableIds[i] = num;
            }
            ObserverWrapper wrapper = new ObserverWrapper(onSubscribe, tableIds, uniqueTableNames);
            ObserverWrapper previous;
            // The observer map is a linked list guarded by its own monitor. A new entry is
            // appended at the end, and an existing entry for the same key stays in place and is
            // returned as previous.
            synchronized (tracker.observerMap) {
                IterableMap observerMap = tracker.observerMap;
                MapEntry found = observerMap.find(onSubscribe);
                Object removed;
                if (found != null) {
                    removed = found.value;
                } else {
                    // Add the observer
                    MapEntry newEntry = new MapEntry(onSubscribe, wrapper);
                    observerMap.size++;
                    MapEntry lastEntry = observerMap.end;
                    if (lastEntry == null) {
                        observerMap.start = newEntry;
                        observerMap.end = newEntry;
                    } else {
                        lastEntry.next = newEntry;
                        newEntry.previous = lastEntry;
                        observerMap.end = newEntry;
                    }
                    removed = null;
                }
                previous = (ObserverWrapper) removed;
            }
            // Triggers are synced only for a first registration whose tables newly need watching,
            // and only while the database connection is open.
            if (previous == null && tracker.observedTables.onAdded(tableIds)) {
                Database database = tracker.database;
                FrameworkDatabase connection = database.sqliteDatabase;
                if (connection != null && connection.delegate.isOpen()) {
                    tracker.syncTriggers(database.openHelper.getWritableDatabase());
                }
            }
            // Disposing the emitter runs ObserverRemoval, which takes this observer back out of
            // the tracker.
            ActionDisposable disposable = new ActionDisposable(0, new ObserverRemoval(this, onSubscribe));
            replace:
            while (true) {
                Disposable oldValue = (Disposable) serial.get();
                if (oldValue == DisposableHelper.DISPOSED) {
                    disposable.dispose();
                    break;
                }
                do {
                    if (serial.compareAndSet(oldValue, disposable)) {
                        if (oldValue != null) {
                            oldValue.dispose();
                        }
                        break replace;
                    }
                } while (serial.get() == oldValue);
            }
        }
        // One signal right after subscribing lets downstream run its query before any table
        // changes.
        if (!serial.isDisposed()) {
            observable.onNext(RoomSignals.NOTHING);
        }
    }

    /**
     * Kind 20: an observed table changed, so the emitter signals again.
     */
    public void onInvalidated(Set tables) {
        ((BaseEmitter) owner).onNext(RoomSignals.NOTHING);
    }

    /**
     * Kind 1 and kind 2 pass the error downstream; every other kind turns the error into a success
     * value.
     */
    @Override
    public void onError(Throwable t) {
        switch (kind) {
            // Kind 1 runs the callback on the error first. If that callback throws a non-fatal
            // error, both errors are combined in a CompositeException and passed down instead of
            // the original.
            case 1:
                try {
                    ((DispatchingHandler) ((OperatorSource) owner).callback).accept(t);
                } catch (Throwable e) {
                    Throwables.throwIfFatal(e);
                    t = new CompositeException(t, e);
                }
                ((SingleObserver) payload).onError(t);
                return;
            // Kind 2 passes the error through unchanged.
            case 2:
                ((SingleObserver) payload).onError(t);
                return;
            // The mapper in the callback turns the error into a value. If the mapper fails, its
            // error is reported together with the original one; a null result becomes a
            // NullPointerException whose cause is the original error.
            default: {
                ValueMapper parseOp = (ValueMapper) ((OperatorSource) owner).callback;
                SingleObserver childObserver = (SingleObserver) payload;

                Object u;

                try {
                    u = parseOp.apply(t);
                } catch (Throwable ex) {
                    Throwables.throwIfFatal(ex);
                    childObserver.onError(new CompositeException(t, ex));
                    return;
                }
                if (u == null) {
                    Throwable npe = new NullPointerException("Value supplied was null");
                    npe.initCause(t);
                    childObserver.onError(npe);
                } else {
                    childObserver.onSuccess(u);
                }
                return;
            }
        }
    }

    /**
     * Returns the chosen target to this activity's caller. The result carries the target itself
     * and the source intent built for it and passed through IntentHelper.prepare, then the
     * activity closes with RESULT_OK.
     */
    @Override
    public void onTargetSelected(DisplayActivityInfo target) {
        Intent raw = target.intentFrom(((ResolverModel) payload).sourceIntent);

        Activity activity = ((ResolverActivity) owner);
        Intent intent = new Intent();
        intent.putExtra("RESULT_EXTRA_INFO", target);
        intent.putExtra("RESULT_EXTRA_INTENT", IntentHelper.prepare(activity, raw));
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Every kind forwards the subscription unchanged to the downstream observer in payload.
     */
    @Override
    public void onSubscribe(Disposable disposable) {
        switch (kind) {
            case 1:
                ((SingleObserver) payload).onSubscribe(disposable);
                break;
            case 2:
                ((SingleObserver) payload).onSubscribe(disposable);
                break;
            default:
                ((SingleObserver) payload).onSubscribe(disposable);
        }
    }

    /**
     * Kind 4 empties the queue, and every other kind resets the span lookup.
     */
    @Override
    public void clear() {
        switch (kind) {
            case 4:
                // Polls until a poll returns null or leaves the queue empty; the values taken are
                // dropped, not returned.
                while (poll() != null && !isEmpty()) {
                }
                break;
            default:
                // Every position goes back to -1, the unassigned marker that ensureCapacity also
                // writes, and the full-span item list in owner is dropped.
                int[] spanStarts = (int[]) payload;
                if (spanStarts != null) {
                    Arrays.fill(spanStarts, -1);
                }
                owner = null;
        }
    }

    /**
     * Fills the fields of an injection target from the component stored at construction; the kind
     * must match the target's type, or the cast fails.
     */
    @Override
    public void inject(Object target) {
        switch (kind) {
            // Kind 6 takes the presenter from the scoped provider built in the AppComponentImpl
            // constructor.
            case 6: {
                TitleForm fragment = ((TitleForm) target);
                fragment.androidInjector = ((AppComponentImpl) payload).androidInjector();
                fragment.presenter = (Presenter) ((Provider) owner).get();
                break;
            }
            case 7: {
                // features list fragment
                FeaturesListFragment fragment = ((FeaturesListFragment) target);
                AppComponentImpl component = (AppComponentImpl) owner;
                // Kind 7 builds a new PreferenceStore over the app's shared preferences on each
                // injection and pairs it with the fragment held in payload.
                SharedPreferences sharedPreferences = AppModule.sharedPreferences(component.app);
                PreferenceStore store = new PreferenceStore(sharedPreferences);
                FeaturesListFragment self = (FeaturesListFragment) payload;
                fragment.settings = new FeatureSettings(store, self);
                fragment.analytics = (Analytics) component.analyticsProvider.get();
                break;
            }
            case 8: {
                SettingsFragment fragment = (SettingsFragment) target;
                // Kind 8 gathers every settings section for the fragment held in payload. Each
                // section gets its own Analytics from the provider, and each SharedPreferences is
                // fetched separately from AppModule.
                SetBuilder settingsItems = new SetBuilder(1);
                AppComponentImpl component = (AppComponentImpl) owner;
                ClipboardManager clipboardManager = (ClipboardManager) SystemServices.get(component.app, ClipboardManager.class);
                Intrinsics.checkNotNull(clipboardManager);
                Analytics clipboardAnalytics = (Analytics) component.analyticsProvider.get();
                SettingsFragment host = (SettingsFragment) payload;
                ClipboardSettings clipboardSettings = new ClipboardSettings(host, clipboardManager, clipboardAnalytics);
                App app = component.app;
                PreferenceStore store = new PreferenceStore(app);
                Analytics displayAnalytics = (Analytics) component.analyticsProvider.get();
                DisplaySettings displaySettings = new DisplaySettings(host, store, displayAnalytics);
                SharedPreferences preferences = AppModule.sharedPreferences(app);
                SharedPreferences browserPrefs = AppModule.sharedPreferences(app);
                BrowserPreferences browserPreferences = new BrowserPreferences(browserPrefs);
                Analytics browserAnalytics = (Analytics) component.analyticsProvider.get();
                PreferenceSettings browserSettings = new PreferenceSettings(host, preferences, browserPreferences, browserAnalytics);
                SharedPreferences themePrefs = AppModule.sharedPreferences(app);
                SharedPreferences themeHolderPrefs = AppModule.sharedPreferences(app);
                Resources resources = app.getResources();
                if (resources == null) {
                    // Missing app resources stop injection with this exception instead of passing
                    // null on.
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                UtilityHolder themePreferences = new UtilityHolder(themeHolderPrefs, resources);
                Analytics themeAnalytics = (Analytics) component.analyticsProvider.get();
                PreferenceSettings themeSettings = new PreferenceSettings(themePrefs, themePreferences, themeAnalytics, host);
                Analytics extraAnalytics = (Analytics) component.analyticsProvider.get();
                ExtraSettings extraSettings = new ExtraSettings(extraAnalytics, host);
                Storage storage = (Storage) component.storageProvider.get();
                Analytics historyAnalytics = (Analytics) component.analyticsProvider.get();
                Dispatcher dispatcher = DispatcherFactory.create();
                AvailabilityHandler availabilityHandler = new AvailabilityHandler(storage, historyAnalytics, dispatcher, host);
                Analytics lastAnalytics = (Analytics) component.analyticsProvider.get();
                // The sections are added in a fixed order, but that order is lost once the items
                // end up in a set below.
                settingsItems.addAll(Utils.asList(new SettingsItem[]{clipboardSettings, displaySettings, browserSettings, themeSettings, extraSettings, availabilityHandler, new ExtraSettings(host, lastAnalytics)}));
                Set set = Collections.singleton(new DebugSettings(host));
                Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
                settingsItems.addAll(set);
                settingsItems.addAll(EmptySet.INSTANCE);
                ArrayList items = settingsItems.items;
                // Turns the builder list into an immutable set: no items give the shared empty
                // set, one item a singleton, and more a HashSet copy in which items equal to each
                // other count once.
                fragment.items = items.isEmpty() ? Collections.EMPTY_SET
                        : items.size() == 1 ? Collections.singleton(items.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(items));
                break;
            }
            // Kind 9 gives the activity the ShareComponent built in its constructor, together with
            // the injector and an analytics instance.
            case 9: {
                ShareToOpenWith activity = (ShareToOpenWith) target;
                AppComponentImpl component = (AppComponentImpl) payload;
                activity.androidInjector = component.androidInjector();
                activity.analytics = (Analytics) component.analyticsProvider.get();
                activity.shareComponent = (ShareComponent) owner;
                break;
            }
            // Every other kind injects ToggleFeatureActivity.
            default: {
                ToggleFeatureActivity activity = ((ToggleFeatureActivity) target);
                AppComponentImpl component = (AppComponentImpl) owner;
                activity.androidInjector = component.androidInjector();
                App context = component.app;
                SharedPreferences sharedPreferences = AppModule.sharedPreferences(context);
                PreferenceStore preferenceStore = new PreferenceStore(sharedPreferences);
                activity.preferenceStore = preferenceStore;
                PackageManager packageManager = AppModule.packageManager(context);
                // The component helper is a kind-27 Dispatcher; through the four-argument
                // constructor the app context goes into payload and the PackageManager into owner.
                activity.componentHelper = new Dispatcher(context, packageManager, 27, false);
                activity.analytics = (Analytics) component.analyticsProvider.get();
                // A ToggleLogger and a ComponentToggler for the activity in payload; two items, so
                // the result is an unmodifiable HashSet.
                ArrayList toggleHandlers = new ArrayList<>(2);
                Analytics analytics = (Analytics) component.analyticsProvider.get();
                toggleHandlers.add(new ToggleLogger(analytics));
                PackageManager packageManager2 = AppModule.packageManager(context);
                ToggleFeatureActivity self = (ToggleFeatureActivity) payload;
                toggleHandlers.add(new ComponentToggler(self, packageManager2));
                activity.toggleHandlers = toggleHandlers.isEmpty() ? Collections.EMPTY_SET
                        : toggleHandlers.size() == 1 ? Collections.singleton(toggleHandlers.get(0))
                        : Collections.unmodifiableSet(new HashSet<>(toggleHandlers));
                SharedPreferences sharedPreferences2 = AppModule.sharedPreferences(context);
                PreferenceStore cleanUrlsStore = new PreferenceStore(sharedPreferences2);
                // Only CLEAN_URLS has a feature handler, and the map is immutable.
                activity.featureHandlers = Collections.singletonMap(Feature.CLEAN_URLS, new CleanUrlsHandler(cleanUrlsStore));
            }
        }
    }

    /**
     * Kind 1 and default forward the value; kind 2 maps it first.
     */
    @Override
    public void onSuccess(Object value) {
        switch (kind) {
            case 1:
                ((SingleObserver) payload).onSuccess(value);
                return;
            // Kind 2 maps the value with the function in owner. A mapper failure or a null result
            // goes to onError, which for this kind passes it downstream, so this call makes
            // exactly one terminal call on the observer.
            case 2: {
                Object mapped;
                try {
                    mapped = ((Function) owner).apply(value);
                    ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.");
                } catch (Throwable e) {
                    Throwables.throwIfFatal(e);
                    onError(e);
                    return;
                }
                ((SingleObserver) payload).onSuccess(mapped);
                return;
            }
            default:
                ((SingleObserver) payload).onSuccess(value);
        }
    }

    /**
     * owner holds the consumer-side reference and payload the producer-side reference of a linked
     * queue.
     */
    @Override
    public Object poll() {
        AtomicReference consumerNode = (AtomicReference) owner;
        // The consumer's node is a sentinel. The first value lives in the node after it, and that
        // node becomes the new sentinel once its value is taken.
        AtomicReference lh = (LinkedNode) consumerNode.get();
        LinkedNode n = (LinkedNode) lh.get();
        if (n != null) {
            Object v = n.value;
            // Clearing the value before advancing stops the new sentinel from keeping the element
            // reachable.
            n.value = null;
            // The consumer advances with lazySet and no compare-and-set, so only one thread may
            // poll at a time.
            consumerNode.lazySet(n);
            return v;
        }
        // The producer reference has moved, but the link from the sentinel is not visible yet,
        // because offer swaps the producer before linking. The loop spins until the link appears
        // rather than report an empty queue.
        if (lh != (LinkedNode) ((AtomicReference) payload).get()) {
            do {
                n = (LinkedNode) lh.get();
            } while (n == null);
            Object v = n.value;
            n.value = null;
            consumerNode.lazySet(n);
            return v;
        }

        // null is returned only when consumer and producer point to the same node, which is the
        // empty state.
        return null;
    }

    /**
     * Cancelling releases the resolver model held in payload.
     */
    @Override
    public void onCancel() {
        ((ResolverModel) payload).release();
    }

    /**
     * The screen this instance serves never shows action buttons, so any call ends in this
     * exception.
     */
    @Override
    public void onActionButtonClicked(boolean always) {
        throw new IllegalStateException("Action buttons should not be visible for AddToHomeScreen");
    }

    /**
     * The queue is empty exactly when both ends refer to the same node; a value that has been
     * offered but not yet linked already counts as present.
     */
    @Override
    public boolean isEmpty() {
        return (LinkedNode) ((AtomicReference) owner).get() == (LinkedNode) ((AtomicReference) payload).get();
    }

    /**
     * Any number of threads may offer: getAndSet claims the tail atomically, then the old tail is
     * linked to the new node, and poll waits across the gap between those two steps. Null is
     * rejected because poll uses null to mean empty.
     */
    @Override
    public boolean offer(Object onNext) {
        if (onNext == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        LinkedNode j = new LinkedNode();
        j.value = onNext;
        LinkedNode f = (LinkedNode) ((AtomicReference) payload).getAndSet(j);
        f.lazySet(j);
        return true;
    }

    /**
     * Setting the initial count to MAX_VALUE makes every child of the group count as initially
     * shown, and the adapter then resyncs.
     */
    @Override
    public void onPreferenceClick(Preference preference) {
        ((PreferenceGroup) payload).mInitialExpandedChildrenCount = Integer.MAX_VALUE;

        PreferenceGroupAdapter adapter = (PreferenceGroupAdapter) owner;

        Handler handler = adapter.mHandler;
        Runnable runnable = adapter.mSyncRunnable;
        // Removing before posting leaves at most one pending sync, however many clicks arrive
        // before it runs.
        handler.removeCallbacks(runnable);
        handler.post(runnable);
    }

    /**
     * Starts a redirect intent built from the current data string and flagged with the UNSHORT
     * extra, then closes this activity unless it is already finishing.
     */
    @Override
    public void onUnshort() {
        ResolverActivity activity = ((ResolverActivity) owner);
        String data = activity.getIntent().getDataString();
        activity.startActivity(
                Utils.redirectIntent(activity, data)
                        .putExtra("com.example.openwith.resolver.UNSHORT", true));
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * Stores the post-layout info under bit 8, taking a pooled record when the holder has none;
     * removeFlaggedEntry with flag 8 later takes it back out.
     */
    public void putPostEntry(ViewHolder viewHolder, ItemHolderInfo postInfo) {
        SimpleArrayMap entryCountMap = (SimpleArrayMap) payload;
        InfoRecord info = (InfoRecord) entryCountMap.getOrDefault(viewHolder, null);
        if (info == null) {
            info = InfoRecord.obtain();
            entryCountMap.put(viewHolder, info);
        }
        info.postInfo = postInfo;
        info.flags |= 8;
    }

    /**
     * Grows the span array in payload so that index is valid, and fills every new slot with -1. A
     * missing array starts at max(index, 10) + 1 entries, so index 3 gives 11 and index 25 gives
     * 26. An existing array doubles until it exceeds index: length 11 with index 30 goes to 22,
     * then 44, and old values keep their positions.
     */
    public void ensureCapacity(int index) {
        int[] oldData = (int[]) payload;
        if (oldData == null) {
            int[] data = new int[Math.max(index, 10) + 1];
            payload = data;
            Arrays.fill(data, -1);
        } else if (index >= oldData.length) {
            int oldLength = oldData.length;
            while (oldLength <= index) {
                oldLength *= 2;
            }
            int[] data = new int[oldLength];
            payload = data;
            System.arraycopy(oldData, 0, data, 0, oldData.length);
            Arrays.fill(data, oldData.length, data.length, -1);
        }
    }

    /**
     * Walks children from start toward end, end excluded, stepping by +1 or -1 as the direction
     * requires, and tests each child's edges against the parent's. The first child that matches
     * boundsFlags is returned at once. Otherwise the last child that matches preferredBoundsFlag
     * is returned, or null; a zero flag skips its test.
     */
    public View findInBounds(int start, int end, int boundsFlags, int preferredBoundsFlag) {
        BoundsCallback boundsProcessor = (BoundsCallback) payload;
        int start2 = boundsProcessor.parentStart();
        int boundsStart = boundsProcessor.parentEnd();
        int direction = end > start ? 1 : -1;
        View acceptedCandidate = null;

        for (int i = start; i != end; i += direction) {
            View child;
            // Both branches fetch the child by index in the same way.
            switch (boundsProcessor.orientation) {
                case 0:
                    child = boundsProcessor.layoutManager.childAt(i);
                    break;
                default:
                    child = boundsProcessor.layoutManager.childAt(i);
                    break;
            }
            int childStart = boundsProcessor.childStart(child);
            int childEnd = boundsProcessor.childEnd(child);
            // The single BoundFlags in owner is scratch state that each iteration and each call
            // overwrites, so it only ever describes the last child tested.
            BoundFlags boundsBoxCheck = (BoundFlags) owner;
            boundsBoxCheck.parentStart = start2;
            boundsBoxCheck.parentEnd = boundsStart;
            boundsBoxCheck.childStart = childStart;
            boundsBoxCheck.childEnd = childEnd;

            if (boundsFlags != 0) {
                boundsBoxCheck.flags = boundsFlags;
                if (boundsBoxCheck.boundsMatch()) {
                    return child;
                }
            }
            if (preferredBoundsFlag != 0) {
                boundsBoxCheck.flags = preferredBoundsFlag;
                if (boundsBoxCheck.boundsMatch()) {
                    acceptedCandidate = child;
                }
            }
        }
        return acceptedCandidate;
    }

    public boolean hasEmojiSpan(CharSequence charSequence, int start, int end,
                                EmojiMetadata emoji) {
        // The result is cached in emoji.mHasGlyph: 0 until checked, then 2 when the paint has a glyph
        // and 1 when it has none. The text check therefore runs once per emoji.
        if (emoji.mHasGlyph == 0) {
            DefaultGlyphChecker glyphChecker = (DefaultGlyphChecker) owner;
            FlatTable table = emoji.getMetadataItem();
            int id = table.offset(8);
            if (id != 0) {
                ((ByteBuffer) table.buffer).getShort(id + table.position);
            }
            glyphChecker.getClass();
            // The StringBuilder is cached per thread and cleared before use, so each check reuses
            // one buffer without sharing it across threads.
            ThreadLocal mThreadLocal = DefaultGlyphChecker.sStringBuilder;
            if (mThreadLocal.get() == null) {
                mThreadLocal.set(new StringBuilder());
            }
            StringBuilder sb = (StringBuilder) mThreadLocal.get();
            sb.setLength(0);
            // Copies the characters from start up to but not including end, then asks the paint
            // whether it has a glyph for that string.
            int i = start;
            while (i < end) {
                sb.append(charSequence.charAt(i));
                ++i;
            }
            TextPaint mTextPaint = glyphChecker.mTextPaint;
            String string = sb.toString();
            int n;
            if (GlyphChecker.hasGlyph(mTextPaint, string)) {
                n = 2;
            } else {
                n = 1;
            }
            emoji.mHasGlyph = n;
        }
        return emoji.mHasGlyph == 2;
    }

    /**
     * Drops every cached span index in payload so the next lookup recomputes them; the array in
     * owner is left as it is.
     */
    public void invalidateSpanIndexCache() {
        ((SparseIntArray) payload).clear();
    }

    /**
     * Performs the same edge test as findInBounds for a single view, but with a fixed flag set
     * instead of caller flags, and writes into the same shared BoundFlags.
     */
    public boolean isViewWithinBounds(View view) {
        BoundsCallback boundsProcessor = (BoundsCallback) payload;
        int start2 = boundsProcessor.parentStart();
        int boundsStart = boundsProcessor.parentEnd();
        int childStart = boundsProcessor.childStart(view);
        int childEnd = boundsProcessor.childEnd(view);
        BoundFlags boundsBoxCheck = (BoundFlags) owner;
        boundsBoxCheck.parentStart = start2;
        boundsBoxCheck.parentEnd = boundsStart;
        boundsBoxCheck.childStart = childStart;
        boundsBoxCheck.childEnd = childEnd;
        boundsBoxCheck.flags = 24579;
        return boundsBoxCheck.boundsMatch();
    }

    /**
     * Kind 24 shows its current integer, which is -1 right after construction; every other kind
     * uses the default Object text.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 24:
                return "ObservableProperty(value=" + (Integer) payload + ")";
            default:
                return super.toString();
        }
    }

    /**
     * Opens a gap of end slots at first in the span array and moves later full-span items up to
     * match; nothing happens if the array is missing or first is past its length. Example: first 2
     * and end 3 on length 11 give last 5, values at 2..7 move to 5..10, the old 8..10 fall off,
     * and 2..4 become -1.
     */
    public void insertRange(int first, int end) {
        int[] mData = (int[]) payload;
        if (mData != null && first < mData.length) {
            int last = first + end;
            ensureCapacity(last);
            int[] data = (int[]) payload;
            // The copy length keeps the move inside the array, so entries pushed past the last
            // slot are dropped.
            System.arraycopy(data, first, data, last, data.length - first - end);
            Arrays.fill((int[]) payload, first, last, -1);
            List spanItems = (ArrayList) owner;
            if (spanItems != null) {
                for (int i = spanItems.size() - 1; i >= 0; i--) {
                    FullSpanItem spanGroupIndices = (FullSpanItem) ((ArrayList) owner).get(i);
                    int position = spanGroupIndices.position;
                    // Items at or after the insertion point move up with the data, and earlier
                    // items keep their positions.
                    if (position >= first) {
                        spanGroupIndices.position = position + end;
                    }
                }
            }
        }
    }

    /**
     * Closes a range of end slots at first. Example: first 2 and end 3 on length 11 give last 5,
     * values at 5..10 move to 2..7, then 8..10 are set to -1.
     */
    public void removeRange(int first, int end) {
        int[] mData = (int[]) payload;
        if (mData != null && first < mData.length) {
            int last = first + end;
            ensureCapacity(last);
            int[] data = (int[]) payload;
            System.arraycopy(data, last, data, first, data.length - first - end);
            int[] grown = (int[]) payload;
            Arrays.fill(grown, grown.length - end, grown.length, -1);
            List spanItems = (ArrayList) owner;
            if (spanItems != null) {
                // Walks backward so that remove(i) does not shift items still to be visited.
                for (int i = spanItems.size() - 1; i >= 0; i--) {
                    FullSpanItem spanGroupIndices = (FullSpanItem) ((ArrayList) owner).get(i);
                    int position = spanGroupIndices.position;
                    if (position >= first) {
                        // Items inside the removed range are deleted, and items after it move down
                        // by the removed count.
                        if (position < last) {
                            ((ArrayList) owner).remove(i);
                        } else {
                            spanGroupIndices.position = position - end;
                        }
                    }
                }
            }
        }
    }

    /**
     * Tells the wrapped callback that the mode ended, then tears down its UI: it cancels a pending
     * popup, fades the mode view out, clears actionMode and asks for insets again.
     */
    public void onDestroyActionMode(SupportActionMode mode) {
        SupportActionModeWrapper.CallbackWrapper callbackWrapper = (SupportActionModeWrapper.CallbackWrapper) payload;
        ActionModeWrapper modeWrapper = callbackWrapper.getActionModeWrapper(mode);
        callbackWrapper.mWrappedCallback.onDestroyActionMode(modeWrapper);

        DelegateImpl appCompatDelegate = (DelegateImpl) owner;

        if (appCompatDelegate.actionModePopup != null) {
            // A pending popup show is cancelled so it cannot appear after the mode is gone.
            appCompatDelegate.window.getDecorView().removeCallbacks(appCompatDelegate.showActionModePopup);
        }
        if (appCompatDelegate.actionModeView != null) {
            ViewAnimator fadeAnimator = appCompatDelegate.fadeAnimator;
            if (fadeAnimator != null) {
                // A running fade is cancelled first, so the new fade-out is the only animator
                // acting on the view.
                fadeAnimator.cancel();
            }
            ViewAnimator animator = ViewSupport.animate(appCompatDelegate.actionModeView);
            animator.alpha(0.0f);
            appCompatDelegate.fadeAnimator = animator;
            // The fade-out is stored in fadeAnimator so a later call can cancel it.
            animator.setListener(new AnimatorListener(2, this));
        }
        appCompatDelegate.actionMode = null;

        ViewGroup decorView = appCompatDelegate.subDecor;
        // Insets are requested again after actionMode is cleared, just as prepareActionMode does
        // before preparing.
        InsetsHelper.requestApplyInsets(decorView);
    }

    /**
     * Wraps the framework menu before handing it to the wrapped callback. Wrappers are cached per
     * MenuBuilder in mMenus, so repeated prepares of the same menu pass the same wrapper object.
     */
    public boolean prepareActionMode(SupportActionMode mode, MenuBuilder menu) {
        ViewGroup decorView = ((DelegateImpl) owner).subDecor;
        InsetsHelper.requestApplyInsets(decorView);
        SupportActionModeWrapper.CallbackWrapper callbackWrapper = (SupportActionModeWrapper.CallbackWrapper) payload;
        ActionModeWrapper modeWrapper = callbackWrapper.getActionModeWrapper(mode);
        SimpleArrayMap arrayMap = callbackWrapper.mMenus;
        Menu wrapperMenu = (Menu) arrayMap.getOrDefault(menu, null);
        if (wrapperMenu == null) {
            wrapperMenu = new MenuWrapper(callbackWrapper.mContext, menu);
            arrayMap.put(menu, wrapperMenu);
        }

        return callbackWrapper.mWrappedCallback.onPrepareActionMode(modeWrapper, wrapperMenu);
    }

    /**
     * Non-2xx responses are logged and reported through onFailure; their body is closed unread.
     */
    public void parse(HttpCall request, HttpResponse response) {
        int code = response.code;
        if (200 > code || 299 < code) {
            Logger.FOREST.tag("Network");
            LogTree.error(response);
            response.body.close();
            ((FetchCallback) payload).onFailure();
            return;
        }

        // Unwrap the body to get the title
        HttpBody body = response.body;
        Intrinsics.checkNotNull(body);
        DispatchingHandler callbacks = (DispatchingHandler) owner;
        try {
            // Lines are read one at a time, so a title whose tag or meta element spans several
            // lines is not found.
            LineSource source = body.source();

            // Three alternatives, each with its own capture group: a title element, or an og:title
            // meta tag with property before content or after it. The pattern is compiled on every
            // call.
            Pattern PATTERN = Pattern.compile(
                    "<title(?:\\s.*)?>(.+)</title>|" +
                            "<meta\\s*property=\"og:title\"\\s*content=\"(.*)\".*>|" +
                            "<meta\\s*content=\"(.*)\"\\s*property=\"og:title\".*>");

            String title = null;

            String line = source.readLine();
            LINE_BY_LINE:
            while (line != null) {
                Matcher matcher = PATTERN.matcher(line);
                if (!matcher.find()) {
                    line = source.readLine();
                    continue;
                }
                // The first non-null group belongs to the alternative that matched, and the search
                // stops at the first line with any match.
                for (int i = 1, count = matcher.groupCount(); i <= count; i++) {
                    title = matcher.group(i);
                    if (title != null) break LINE_BY_LINE;
                }
                line = source.readLine();
            }
            // null is dispatched when no line matched, so the handler has to cope with a missing
            // title.
            callbacks.dispatch(title);
        } catch (Throwable __throw) {
            // On any failure closeFinally closes the body and the error is rethrown; the close
            // after this block runs only on success.
            try {
                throw __throw;
            } finally {
                Throwables.closeFinally(body, __throw);
            }
        }
        body.close();
    }

    /**
     * A result of 0 counts as success and posts the typeface to the callback; any other value is
     * posted as a failure code. Both run on the handler's thread, not the caller's.
     */
    public void dispatchMessage(TypefaceResult dispatchMessage) {
        int what = dispatchMessage.result;
        Handler handler = (Handler) owner;
        FontCallback dispatchTask = (FontCallback) payload;

        if (what == 0) {
            handler.post(new TaskRunnable(dispatchTask, dispatchMessage.typeface, 4));
        } else {
            handler.post(new FailureRunnable(what, 0, dispatchTask));
        }
    }

    /**
     * Sets the same three fields as the first constructor, but with payload first; the boolean
     * only tells the two signatures apart.
     */
    public Dispatcher(Object payload, Object owner, int kind, boolean unused) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Kind 26 keeps the executor in payload and the scheduler in owner; a null executor fails the
     * check.
     */
    public Dispatcher(TaskScheduler executor, TargetThread scheduler) {
        kind = 26;
        Intrinsics.checkNotNullParameter(executor, "executor");
        payload = executor;
        owner = scheduler;
    }

    /**
     * Kind 22: owner is the list that removeDuplicatePackages prunes, and both the resolver and
     * the preferences are null-checked.
     */
    public Dispatcher(BrowserResolver browserResolver, BrowserPreferences browserPreferences, ArrayList list) {
        kind = 22;
        Intrinsics.checkNotNullParameter(browserResolver, "browserResolver");
        Intrinsics.checkNotNullParameter(browserPreferences, "browserPreferences");
        payload = browserPreferences;
        owner = list;
    }

    /**
     * Kind 24 starts its value at -1, which toString reports.
     */
    public Dispatcher(ChooserState state) {
        kind = 24;
        Integer initial = -1;
        owner = state;
        payload = initial;
    }

    /**
     * Kind 13 is the setup that parse expects: the failure listener in payload and the title
     * handler in owner.
     */
    public Dispatcher(FetchCallback listener, DispatchingHandler callbacks, Presenter presenter) {
        kind = 13;
        payload = listener;
        owner = callbacks;
    }

    /**
     * Kinds 14, 15 and 17 set up lookup state, and any other kind becomes the linked queue used by
     * offer, poll, isEmpty and clear.
     */
    public Dispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                // Kind 14 holds the span index cache that invalidateSpanIndexCache clears, plus a
                // second array.
                payload = new SparseIntArray();
                owner = new SparseIntArray();
                return;
            case 15:
                return;
            case 17:
                // Kind 17 holds the record map in payload and the id-keyed holders in owner, as
                // the view-holder methods expect.
                payload = new SimpleArrayMap();
                owner = new LongSparseArray();
                return;
            default: {
                AtomicReference producerNode = new AtomicReference<>();
                payload = producerNode;
                AtomicReference consumerNode = new AtomicReference<>();
                owner = consumerNode;
                // Both ends start at one shared sentinel node, which is the empty state that
                // isEmpty checks for.
                LinkedNode node = new LinkedNode();
                consumerNode.lazySet(node);
                producerNode.getAndSet(node);
                return;
            }
        }
    }

    /**
     * Kind 12 keeps the collapsing toolbar layout in payload and the toolbar in owner.
     */
    public Dispatcher(CoordinatorLayout layout, CollapsingToolbarLayout toolbarLayout, Toolbar toolbar) {
        kind = 12;
        payload = toolbarLayout;
        owner = toolbar;
    }

    public Dispatcher(String[] tables, BaseEmitter emitter) {
        kind = 20;
        owner = emitter;
        // Copied so that later changes to the caller's array do not change which tables are
        // reported.
        payload = Arrays.copyOf(tables, tables.length);
    }

    public Dispatcher(SupportActionModeWrapper.CallbackWrapper callback, ModuleSet modules, DefaultGlyphChecker glyphChecker) {
        kind = 18;
        payload = callback;
        // payload serves the action mode methods and owner serves the glyph check in hasEmojiSpan.
        owner = glyphChecker;
    }

    public Dispatcher(BoundsCallback callback) {
        kind = 16;
        payload = callback;
        BoundFlags flags = new BoundFlags();
        flags.flags = 0;
        // The BoundFlags is created once and reused as scratch by every bounds check on this
        // instance.
        owner = flags;
    }

    /**
     * Kind 0 gradient stops: colors and positions are unboxed in pairs, so positions needs at
     * least as many entries as colors, and neither list may contain null.
     */
    public Dispatcher(ArrayList colors, ArrayList positions) {
        kind = 0;
        int size = colors.size();
        payload = new int[size];
        owner = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) payload)[i] = (Integer) colors.get(i);
            ((float[]) owner)[i] = (Float) positions.get(i);
        }
    }

    public Dispatcher(int startColor, int endColor) {
        kind = 0;
        // Two stops spread evenly: 0 for startColor and 1 for endColor.
        payload = new int[]{startColor, endColor};
        owner = new float[]{0.0F, 1.0F};
    }

    /**
     * Kind 11 attaches an emoji text watcher to the field and installs the shared editable
     * factory.
     */
    public Dispatcher(EditText editText) {
        kind = 11;
        payload = editText;
        EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
        owner = watcher;
        editText.addTextChangedListener(watcher);
        // Double-checked creation: the second null check inside the lock stops two threads from
        // each creating a factory.
        if (EditableFactory.instance == null) {
            Object lock = EditableFactory.LOCK;
            synchronized (lock) {
                if (EditableFactory.instance == null) {
                    EditableFactory factory = new EditableFactory();
                    try {
                        EditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                EditableFactory.class.getClassLoader());
                    } catch (Throwable ignored) {
                        // Left unset when the class cannot be loaded.
                    }
                    EditableFactory.instance = factory;
                }
            }
        }
        // Every EditText set up this way shares the same factory instance.
        editText.setEditableFactory(EditableFactory.instance);
    }

    public Dispatcher(int startColor, int centerColor, int endColor) {
        kind = 0;
        payload = new int[]{startColor, centerColor, endColor};
        // Three stops at 0, 0.5 and 1.
        owner = new float[]{0.0F, 0.5F, 1.0F};
    }

    public Dispatcher(AppComponentImpl component) {
        kind = 6;
        payload = component;
        Provider baseProvider = component.baseProvider;
        // Kind 6: the presenter provider that inject uses is a scoped wrapper around switching
        // provider 1.
        owner = ScopedProviders.of(new SwitchingProvider(baseProvider, 1));
    }

    public Dispatcher(AppComponentImpl component, ModuleSet modules, SettingsFragment fragment) {
        kind = 8;
        owner = component;
        // Kind 8 stores the component in owner and the fragment in payload, the reverse of kind 9.
        payload = fragment;
    }

    public Dispatcher(AppComponentImpl component, ModuleSet modules, ShareToOpenWith with) {
        kind = 9;
        payload = component;
        InstanceProvider instance = new InstanceProvider(with);
        AppModule appModule = component.appModule;
        ModuleProvider moduleProvider = new ModuleProvider(appModule, 3);
        // The ShareComponent is built once here and given to every activity that this injector
        // fills.
        owner = new ShareComponent(modules, instance, moduleProvider);
    }
}
