package app.functions;

/**
 * A step run later, on the thread it is handed to.
 */
public interface DeferredAction extends Runnable {
}
