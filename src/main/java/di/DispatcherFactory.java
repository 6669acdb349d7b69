package di;

import app.dispatch.Dispatcher;

import schedulers.MainHolder;
import schedulers.SchedulersHolder;

public final class DispatcherFactory {

    /**
     * The schedulers of the settings' requests: the work on io, its result on the main thread.
     */
    public static Dispatcher create() {
        return new Dispatcher(SchedulersHolder.ioScheduler, MainHolder.instance);
    }
}
