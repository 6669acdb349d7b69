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
        assertSame(MainHolder.instance, SchedulersHolder.computationScheduler);
        assertSame(DefaultHolder.instance, SchedulersHolder.ioScheduler);
        assertSame(ComputationHolder.instance, SchedulersHolder.mainScheduler);
        assertSame(IoHolder.instance, new LazySchedulerCallable(2).call());

        CountDownLatch ran = new CountDownLatch(3);
        SchedulersHolder.ioScheduler.schedule(ran::countDown);
        SchedulersHolder.mainScheduler.schedule(ran::countDown);
        IoHolder.instance.schedule(ran::countDown);
        assertTrue(ran.await(5, TimeUnit.SECONDS));

        boolean[] onMain = {false};
        SchedulersHolder.computationScheduler.schedule(() -> onMain[0] = true);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(onMain[0]);
    }
}
