package room;

import app.dispatch.Dispatcher;

import java.util.HashSet;
import java.util.Set;

/**
 * An observer with the ids and names of the tables it observes.
 */
public final class ObserverWrapper {
    public final Object observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public ObserverWrapper(Object observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    /**
     * Tells the observer when any of its tables is among the changed ones.
     */
    public void notifyChanged(Set changedIds) {
        HashSet changed = new HashSet();
        for (int i = 0; i < tableIds.length; i++) {
            if (changedIds.contains(tableIds[i])) {
                changed.add(tableNames[i]);
            }
        }
        if (!changed.isEmpty()) {
            ((Dispatcher) observer).onInvalidated(changed);
        }
    }
}
