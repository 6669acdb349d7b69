package schedulers;

import internal.SchedulerSetup;

import stream.TaskScheduler;

import flow.SchedulerInit;

/**
 * Holds the {@link TaskScheduler}s built from {@link LazySchedulerCallable}s.
 */
public abstract class SchedulersHolder {

    /**
     * Kind 3 selects MainHolder.instance, kind 0 DefaultHolder.instance, and kind 1
     * ComputationHolder.instance.
     */
    public static final TaskScheduler computationScheduler = SchedulerInit.init(new LazySchedulerCallable(3));
    public static final TaskScheduler ioScheduler = SchedulerInit.init(new LazySchedulerCallable(0));
    public static final TaskScheduler mainScheduler = SchedulerInit.init(new LazySchedulerCallable(1));

    static {
        // The static block runs after the fields above; the kind-2 result is not stored.
        int flag = SchedulerSetup.FLAG;
        SchedulerInit.init(new LazySchedulerCallable(2));
    }

}
