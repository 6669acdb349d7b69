package app.schedulers;

/**
 * The scheduler that does the work and the one that gets its result.
 */
public final class SchedulerPair {
    public final Object subscribeScheduler;
    public final Object observeScheduler;

    public SchedulerPair(Object subscribeScheduler, Object observeScheduler) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
    }
}
