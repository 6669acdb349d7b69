package schedulers;

import internal.IoTaskScheduler;

/**
 * Provides the value only when needed.
 */
public abstract class DefaultHolder {

    public static final IoTaskScheduler instance = new IoTaskScheduler();

}
