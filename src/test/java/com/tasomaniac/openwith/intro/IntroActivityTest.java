/*
 * Checks IntroActivity's three-page flow and what done does about usage access.
 * installUsageAccessScreen makes the settings screen resolvable, and setUsageAccess sets the
 * app-op for this app. Each case in the done test is prepared with these two before clicking.
 * atLastPage reaches page 2 with two taps on next.
 */
package com.tasomaniac.openwith.intro;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import com.tasomaniac.openwith.R;
import com.tasomaniac.openwith.Settle;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {

    /**
     * Gives the device the system screen of usage access.
     */
    public static void installUsageAccessScreen() {
        // The DEFAULT category is needed for an implicit startActivity to resolve to this screen.
        ComponentName screen = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /**
     * Sets the GET_USAGE_STATS app-op for this app's uid and package to a mode such as
     * MODE_ALLOWED or MODE_IGNORED.
     */
    public static void setUsageAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        ((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    private static IntroActivity atLastPage() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        return activity;
    }

    @Test
    public void nextGoesThroughThePages() {
        IntroActivity activity = Robolectric.buildActivity(IntroActivity.class).setup().get();
        TextView indicator = activity.findViewById(R.id.indicator);
        // One filled dot marks the current page among three, and done stays GONE until the last
        // page.
        assertEquals("\u25CF\u25CB\u25CB", indicator.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.done).getVisibility());
        activity.findViewById(R.id.next).performClick();
        activity.findViewById(R.id.next).performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());
        assertEquals("\u25CB\u25CB\u25CF", indicator.getText().toString());
        // On the last page the first page's view is GONE and the third shows, and next gives way
        // to done.
        assertEquals(View.GONE, activity.viewPager.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, activity.viewPager.getChildAt(2).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.next).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.done).getVisibility());
        // skip finishes the activity.
        activity.findViewById(R.id.skip).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneAsksForTheSettingOnlyWhenNeededOffAndSupported() throws Exception {
        // No settings screen is installed yet, so done finishes without starting anything, even
        // though access is off.
        IntroActivity unsupported = atLastPage();
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        unsupported.findViewById(R.id.done).performClick();
        assertTrue(unsupported.isFinishing());
        assertNull(shadowOf(unsupported).getNextStartedActivity());

        installUsageAccessScreen();
        IntroActivity notNeeded = atLastPage();
        // With requiresSetup cleared, done finishes straight away.
        notNeeded.requiresSetup = false;
        notNeeded.findViewById(R.id.done).performClick();
        assertTrue(notNeeded.isFinishing());

        // With the screen present, access off and requiresSetup as built, done opens the usage
        // access settings. Finishing may come later, hence the wait.
        IntroActivity asks = atLastPage();
        asks.findViewById(R.id.done).performClick();
        Settle.until(asks::isFinishing);
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(asks).getNextStartedActivity().getAction());

        // With access allowed, done finishes and opens nothing.
        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        IntroActivity alreadyOn = atLastPage();
        alreadyOn.findViewById(R.id.done).performClick();
        assertTrue(alreadyOn.isFinishing());
        assertNull(shadowOf(alreadyOn).getNextStartedActivity());
    }
}
