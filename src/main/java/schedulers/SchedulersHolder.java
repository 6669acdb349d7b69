package schedulers;

import stream.TaskScheduler;

import flow.SchedulerInit;

/**
 * Holds the {@link TaskScheduler}s built from {@link LazySchedulerCallable}s.
 */
public abstract class SchedulersHolder {

    /**
     * Kind 1 selects ComputationHolder.instance, kind 2 IoHolder.instance, and kind 3
     * MainHolder.instance.
     */
    public static final TaskScheduler computationScheduler = SchedulerInit.init(new LazySchedulerCallable(1));
    public static final TaskScheduler ioScheduler = SchedulerInit.init(new LazySchedulerCallable(2));
    public static final TaskScheduler mainScheduler = SchedulerInit.init(new LazySchedulerCallable(3));

    static {
        // The static block runs after the fields above; the kind-0 result is not stored.
        SchedulerInit.init(new LazySchedulerCallable(0));
    }

}
