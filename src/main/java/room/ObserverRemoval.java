/*
 * Takes the observer off the invalidation tracker of the database that owns the query, which
 * lowers each observed table's count; run casts the query's owner to Database_Impl.
 */
package room;

import app.dispatch.Dispatcher;

import com.tasomaniac.openwith.data.Database_Impl;

/**
 * Stops an observer of the tables.
 */
public final class ObserverRemoval implements Runnable {
    public final Dispatcher query;
    public final Dispatcher observer;

    public ObserverRemoval(Dispatcher query, Dispatcher observer) {
        this.query = query;
        this.observer = observer;
    }

    @Override
    public void run() {
        ((Database_Impl) query.owner).invalidationTracker.removeObserver(observer);
    }
}
