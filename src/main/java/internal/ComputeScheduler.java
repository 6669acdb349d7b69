package internal;

import stream.TaskScheduler;

import java.util.concurrent.Executors;

/**
 * CPU-bound work: one thread for each processor.
 */
public final class ComputeScheduler extends TaskScheduler {

    public ComputeScheduler() {
        super(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), daemonThreads("computation")));
    }
}
