/*
 * Exercises the chooser screen for a VIEW intent on a fixed https link, with the shadowed package
 * manager used to register a fake browser. installBrowser, also called by the preferred-apps test,
 * adds one activity that answers http and https views; open starts the screen and waits until the
 * list has rows or the screen has closed. The tests cover picking the browser, which ends the
 * screen with the chosen component in its result, the case with no other app, and the unshort
 * button, which hands the link to the redirect screen before the model is released on destroy.
 */
package com.tasomaniac.openwith.resolver;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;
import chooser.DisplayActivityInfo;
import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.Settle;
import com.tasomaniac.openwith.redirect.RedirectFixActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResolverActivityTest {
    private static final Uri LINK = Uri.parse("https://example.com/a");

    /**
     * Registers com.browser/com.browser.Main labelled "Browser" with a filter for ACTION_VIEW,
     * CATEGORY_DEFAULT and both web schemes; addActivityIfNotPresent reuses the existing info when
     * a test calls this again.
     */
    public static void installBrowser() {
        ComponentName browser = new ComponentName("com.browser", "com.browser.Main");
        ActivityInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
        info.nonLocalizedLabel = "Browser";
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        filter.addDataScheme("https");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, filter);
    }

    /**
     * Returns once either holds: the list has at least one row, or the screen finished itself
     * because it had nothing to show.
     */
    private static ActivityController<ResolverActivity> open() throws InterruptedException {
        ActivityController<ResolverActivity> controller = Robolectric.buildActivity(ResolverActivity.class,
                new Intent(Intent.ACTION_VIEW, LINK)).setup();
        ViewGroup list = controller.get().findViewById(R.id.resolver_list);
        Settle.until(() -> list.getChildCount() > 0 || controller.get().isFinishing());
        return controller;
    }

    @Test
    public void listsTheOtherAppsOnceAndReturnsThePickedOne() throws Exception {
        installBrowser();
        ResolverActivity activity = open().get();
        ViewGroup list = activity.findViewById(R.id.resolver_list);
        // The link resolves to the browser and to this app; the browsers list holds it again.
        assertEquals(1, list.getChildCount());
        // The single row shows the label set through nonLocalizedLabel.
        assertEquals("Browser", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals(activity.getString(0x7f0f0022), ((TextView) activity.findViewById(R.id.chooser_title)).getText().toString());

        // Clicking the row finishes the screen with RESULT_OK. The result carries the chosen
        // DisplayActivityInfo and the intent to launch, aimed at that same component and still
        // holding the original link.
        list.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        DisplayActivityInfo info = result.getParcelableExtra("RESULT_EXTRA_INFO");
        Intent target = result.getParcelableExtra("RESULT_EXTRA_INTENT");
        assertEquals("com.browser", info.component.getPackageName());
        assertEquals(info.component, target.getComponent());
        assertEquals(LINK, target.getData());
    }

    @Test
    public void withNoOtherAppItSaysSoAndCloses() throws Exception {
        // Without installBrowser no other app handles the link, so open returns because the screen
        // finished, and a toast with a string resource reports it.
        ResolverActivity activity = open().get();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(0x7f0f0046), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unshortReopensTheLinkThroughTheRedirectScreenAndLeavingReleasesTheModel() throws Exception {
        installBrowser();
        ActivityController<ResolverActivity> controller = open();
        ResolverActivity activity = controller.get();
        // The unshort button starts RedirectFixActivity with the same link and the UNSHORT extra
        // set to true, then finishes this screen.
        activity.findViewById(R.id.unshort).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RedirectFixActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK, started.getData());
        assertTrue(started.getBooleanExtra("com.example.openwith.resolver.UNSHORT", false));
        assertTrue(activity.isFinishing());
        // Destroying through the controller runs the full teardown, after which the model's
        // disposables must be disposed.
        controller.destroy();
        assertTrue(activity.model.disposables.isDisposed());
    }
}
