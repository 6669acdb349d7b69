package schedulers;

import internal.MainTaskScheduler;

/**
 * Provides the value only when needed.
 */
public abstract class MainHolder {

    /**
     * Constructed lazily by class initialization, the first time instance is read.
     */
    public static final MainTaskScheduler instance = new MainTaskScheduler();

}
