package internal;

import stream.TaskScheduler;

import java.util.concurrent.Executors;

/**
 * Blocking work such as network and disk: a thread for each task that finds none idle.
 */
public final class IoTaskScheduler extends TaskScheduler {

    public IoTaskScheduler() {
        super(Executors.newCachedThreadPool(daemonThreads("io")));
    }
}
