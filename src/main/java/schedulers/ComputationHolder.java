package schedulers;

import internal.ComputeScheduler;

/**
 * Provides the value only when needed.
 */
public abstract class ComputationHolder {

    /**
     * Created when this class is first initialized, on the first read of instance.
     */
    public static final ComputeScheduler instance = new ComputeScheduler();

}
