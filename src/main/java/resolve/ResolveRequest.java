/*
 * Runs as a callable that builds the app list for a link. It queries the activities matching the
 * intent, drops this app's own entries, lets a Dispatcher prune that list against the browser
 * list, and then appends the browsers. When the link's host has a stored preferred component, the
 * matching entry is set apart. Every entry is loaded into display info through a chain of
 * handlers. The result pairs the other items with the first preferred one, or with null.
 */
package resolve;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import app.dispatch.Dispatcher;
import app.helper.UtilityHolder;

import browser.BrowserPreferences;

import browsers.BrowserResolver;

import callbacks.ResultCallback;

import com.tasomaniac.openwith.App;

import di.AppModule;

import loader.AppLoader;

import ops.CallbackObserver;

import openwith.input.DispatchingHandler;

import records.AppEntry;

import stream.Source;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Finds the apps that can open the source's link: those the link resolves to, then the browsers
 * not among them, this app left out. Each is loaded with its label and icon.
 */
public final class ResolveRequest extends ResolveFilter implements Callable {
    public final Activity source;
    public final Intent intent;

    public ResolveRequest(Activity source, Intent intent) {
        super(source);
        this.source = source;
        this.intent = intent;
    }

    @Override
    public Object call() {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities that accept the default category, and the copy
        // into an ArrayList lets entries be removed and added.
        ArrayList found = new ArrayList(packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY));
        DispatchingHandler own = new DispatchingHandler(1, this);
        // removeIf drops in place every entry for which the handler answers true.
        found.removeIf(info -> (Boolean) own.dispatch(info));
        App app = (App) source.getApplication();
        BrowserResolver browserResolver = new BrowserResolver(app);
        ArrayList browsers = browserResolver.resolve();
        new Dispatcher(browserResolver, new BrowserPreferences(AppModule.sharedPreferences(app)), browsers)
                .removeDuplicatePackages(found);
        found.addAll(browsers);

        // A link without data or without a host skips the preferred lookup, so preferredIndex
        // stays -1.
        String host = intent.getData() == null ? null : intent.getData().getHost();
        String component = host == null ? null : app.database.preferredAppDao.component(host);
        int preferredIndex = component == null ? -1
                : UtilityHolder.mapActivityInfos(found).indexOf(ComponentName.unflattenFromString(component));
        DispatchingHandler load = new DispatchingHandler(21, new DispatchingHandler(20, new AppLoader(packageManager)));
        ArrayList items = new ArrayList();
        ArrayList preferred = new ArrayList();
        for (int i = 0; i < found.size(); i++) {
            Source loading = (Source) load.transform(new AppEntry((ResolveInfo) found.get(i)));
            // Entry i goes to the preferred list when i equals preferredIndex, and to items
            // otherwise.
            loading.subscribe(new CallbackObserver(new ResultCallback(3, i == preferredIndex ? preferred : items)));
        }
        // Only the first preferred element is used, and an empty preferred list gives null.
        return new ResolveResult(items, preferred.isEmpty() ? null : preferred.get(0));
    }
}
