/*
 * Checks that the scheduler holders hand out one shared instance each and that each scheduler runs
 * work. The three background schedulers count down one latch from their own threads, awaited for
 * up to five seconds, while work on the main scheduler runs only when the test idles the main
 * looper.
 */
package schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchedulersHolderTest {

    @Test
    public void eachSchedulerIsBuiltOnceAndRunsItsWork() throws Exception {
        assertSame(ComputationHolder.instance, SchedulersHolder.computationScheduler);
        assertSame(IoHolder.instance, SchedulersHolder.ioScheduler);
        assertSame(MainHolder.instance, SchedulersHolder.mainScheduler);
        assertSame(DefaultHolder.instance, new LazySchedulerCallable(0).call());

        CountDownLatch ran = new CountDownLatch(3);
        SchedulersHolder.ioScheduler.schedule(ran::countDown);
        SchedulersHolder.computationScheduler.schedule(ran::countDown);
        DefaultHolder.instance.schedule(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        boolean[] onMain = {false};
        SchedulersHolder.mainScheduler.schedule(() -> onMain[0] = true);
        // Without idling the main looper the posted task would not have run, and the flag would
        // still be false.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(onMain[0]);
    }
}
