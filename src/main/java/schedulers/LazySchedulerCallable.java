/*
 * Returns the shared scheduler instance chosen by kind: 0 from DefaultHolder, 1 from
 * ComputationHolder, 2 from IoHolder and 3 from MainHolder. Any other kind returns Boolean.FALSE.
 * Calls with the same kind return the same holder field.
 */
package schedulers;

import functions.Mapper;

import java.util.concurrent.Callable;

/**
 * {@link Callable} that returns the holder instance picked by {@code kind}.
 */
public final class LazySchedulerCallable implements Callable, Mapper {

    public final int kind;

    public LazySchedulerCallable(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (kind) {
            case 0:
                return DefaultHolder.instance;
            case 1:
                return ComputationHolder.instance;
            case 2:
                return IoHolder.instance;
            case 3:
                return MainHolder.instance;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public Object transform(Object input) {
        return Boolean.FALSE;
    }
}
