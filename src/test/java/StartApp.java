/*
 * Launches one activity of the app under Robolectric, as system properties describe it, and prints
 * what it shows so a run can be read from the console. The intent is built first. When no activity
 * is named, the class comes from the launcher entry. The activity is set up and given about three
 * seconds of real time for background work. It then prints the window's text, any dialog still
 * showing, the first activity it started, and its result if it finished.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric and prints what the screen shows. Run by the README's start
 * command, with the system properties activity (default: the launcher), action, data and text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(System.getProperty("action", Intent.ACTION_MAIN));
        String activity = System.getProperty("activity");
        if (activity == null) {
            // Without a named activity, the launcher category and the package make resolveActivity
            // pick this app's launcher entry. If nothing resolves, the null result makes the
            // dereference throw.
            intent.addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tasomaniac.openwith");
            activity = RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0).activityInfo.name;
        }
        if (System.getProperty("data") != null) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        if (System.getProperty("text") != null) {
            intent.putExtra(Intent.EXTRA_TEXT, System.getProperty("text")).setType("text/plain");
        }
        // The explicit component is set only after the launcher lookup above, so it does not
        // change which activity that lookup finds.
        intent.setClassName("com.tasomaniac.openwith", activity);
        Activity screen = Robolectric.buildActivity(Class.forName(activity).asSubclass(Activity.class), intent).setup().get();
        // Thirty rounds of a 100 ms sleep and a main-looper idle, about three seconds in all, let
        // work on other threads post its results and have them run.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity);
        print(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            print(dialog.getWindow().getDecorView());
        }
        // Only the first started intent is printed, because getNextStartedActivity takes it off
        // the shadow's queue.
        Intent started = shadowOf(screen).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started);
        }
        if (screen.isFinishing()) {
            System.out.println("finished, result " + shadowOf(screen).getResultCode() + " " + shadowOf(screen).getResultIntent());
        }
    }

    /**
     * Walks the views depth first and prints each non-empty TextView's text. An invisible or gone
     * view is skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
