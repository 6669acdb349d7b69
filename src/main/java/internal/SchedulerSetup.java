package internal;

/**
 * Read by SchedulersHolder so that this class is set up first.
 */
public final class SchedulerSetup {
    public static int FLAG;
}
