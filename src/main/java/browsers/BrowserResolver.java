/*
 * Lists the activities that handle a view intent for a bare http URI, matched with
 * MATCH_DEFAULT_ONLY. It then drops each entry for which the kind-7 DispatchingHandler returns
 * true.
 */
package browsers;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.helper.UtilityHolder;

import com.tasomaniac.openwith.App;

import openwith.input.DispatchingHandler;

import java.util.ArrayList;

/**
 * Finds the browsers: the apps that open any web link, this app left out.
 */
public final class BrowserResolver {
    public final App app;

    public BrowserResolver(App app) {
        this.app = app;
    }

    public ArrayList resolve() {
        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        // The query result is put into a new ArrayList, which removeIf then edits.
        ArrayList browsers = new ArrayList(app.getPackageManager().queryIntentActivities(browse, PackageManager.MATCH_DEFAULT_ONLY));
        DispatchingHandler own = new DispatchingHandler(7, new UtilityHolder(app, null, null, 7));
        browsers.removeIf(info -> (Boolean) own.dispatch(info));
        return browsers;
    }
}
