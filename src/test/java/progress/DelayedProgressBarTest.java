/*
 * Checks the show delay and fading of DelayedProgressBar by advancing the main looper's clock in
 * fixed steps. shownBar sets a new bar as an activity's content so its posted work can run. After
 * show, the bar must still be gone at 400 ms and visible by 600 ms. A hide before it appeared must
 * take effect at once and clear postedShow, so the pending show never fires.
 */
package progress;

import android.app.Activity;
import android.view.View;
import com.tasomaniac.android.widget.DelayedProgressBar;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DelayedProgressBarTest {

    /**
     * idleFor moves the main looper's clock forward and runs everything due by then, so time
     * passes only when the test says.
     */
    private static void pass(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static DelayedProgressBar shownBar() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DelayedProgressBar bar = new DelayedProgressBar(activity, null);
        activity.setContentView(bar);
        return bar;
    }

    @Test
    public void showsOnlyAfterItsDelayAndFadesInWhenSetTo() {
        DelayedProgressBar bar = shownBar();
        bar.fade = true;
        bar.show();
        pass(400);
        assertEquals(View.GONE, bar.getVisibility());
        pass(200);
        assertEquals(View.VISIBLE, bar.getVisibility());
        pass(1000);
        // By 1600 ms after show, the fade-in has reached full opacity.
        assertEquals(1.0F, bar.getAlpha(), 0.0F);

        // Hidden after its minimum time, it fades out, then is gone.
        bar.hide();
        pass(1000);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void hidesAtOnceWhenNotShownYet() {
        DelayedProgressBar bar = shownBar();
        bar.show();
        pass(100);
        bar.hide();
        assertEquals(View.GONE, bar.getVisibility());
        pass(1000);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(bar.postedShow);
    }
}
