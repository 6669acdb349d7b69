package schedulers;

import internal.IoTaskScheduler;

/**
 * Provides the value only when needed.
 */
public abstract class IoHolder {

    /**
     * Built once, on the first access that initializes this holder class.
     */
    public static final IoTaskScheduler instance = new IoTaskScheduler();

}
