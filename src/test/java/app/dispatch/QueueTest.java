/*
 * Checks Dispatcher built with 4 as a queue. It covers first-in first-out polling, clear, a null
 * poll from an empty queue, a refused null offer, and four threads offering at once.
 */
package app.dispatch;

import static org.junit.Assert.*;

import org.junit.Test;

public class QueueTest {
    @Test
    public void pollsInOrderClearsAndRefusesNull() {
        Dispatcher queue = new Dispatcher(4);
        assertTrue(queue.isEmpty());
        queue.offer("a");
        queue.offer("b");
        assertFalse(queue.isEmpty());
        assertEquals("a", queue.poll());
        queue.clear();
        assertTrue(queue.isEmpty());
        assertNull(queue.poll());
        assertThrows(NullPointerException.class, () -> queue.offer(null));
    }

    @Test
    public void concurrentOffersKeepEachThreadsOrder() throws InterruptedException {
        Dispatcher queue = new Dispatcher(4);
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            int id = t;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 5000; i++) {
                    // Each item pairs the thread id with its sequence number.
                    queue.offer(new int[]{id, i});
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        // next holds the number expected from each thread, and each polled pair must match it, so
        // one thread's items come out in order. Ending at 5000 for every thread shows that none
        // were lost or doubled.
        int[] next = new int[threads.length];
        for (Object item; (item = queue.poll()) != null; ) {
            int[] pair = (int[]) item;
            assertEquals(next[pair[0]]++, pair[1]);
        }
        assertArrayEquals(new int[]{5000, 5000, 5000, 5000}, next);
    }
}
