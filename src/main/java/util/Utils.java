/*
 * Small helpers: a fixed-size list view over an array, and an intent that sends a link to the
 * redirect screen.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tasomaniac.openwith.redirect.RedirectFixActivity;

import java.util.Arrays;
import java.util.List;

public final class Utils {

    public static List asList(Object[] items) {
        // Arrays.asList writes through to the array and cannot grow or shrink.
        return Arrays.asList(items);
    }

    /**
     * Opens the link through the redirect screen.
     */
    public static Intent redirectIntent(Context context, String data) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(data), context, RedirectFixActivity.class);
    }
}
