package flow;

import internal.ObjectHelper;

import stream.TaskScheduler;

import java.util.concurrent.Callable;

public final class SchedulerInit {

    /**
     * Builds a scheduler by calling its callable; a null result throws.
     */
    public static TaskScheduler init(Callable callable) {
        try {
            return (TaskScheduler) ObjectHelper.requireNonNull(callable.call(), "Scheduler Callable result can't be null");
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
