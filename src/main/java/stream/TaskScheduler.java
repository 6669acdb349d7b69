package stream;

import disposables.ActionDisposable;
import disposables.Disposable;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadFactory;

/**
 * Runs work on its executor; disposing what schedule returns cancels the work before it starts.
 */
public class TaskScheduler {
    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    public Disposable schedule(Runnable work) {
        FutureTask task = new FutureTask(work, null);
        executor.execute(task);
        return new ActionDisposable(1, task);
    }

    /**
     * Daemon threads, so that pending work never keeps the process alive.
     */
    public static ThreadFactory daemonThreads(String name) {
        return runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setDaemon(true);
            return thread;
        };
    }
}
