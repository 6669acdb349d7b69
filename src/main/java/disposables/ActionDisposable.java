package disposables;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs its action once, on the first dispose: kind 0 runs a Runnable, kind 1 cancels a Future.
 */
public final class ActionDisposable extends AtomicBoolean implements Disposable {
    public final int kind;
    public final Object action;

    public ActionDisposable(int kind, Object action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void dispose() {
        if (getAndSet(true)) {
            return;
        }
        if (kind == 0) {
            ((Runnable) action).run();
        } else {
            ((Future) action).cancel(false);
        }
    }

    @Override
    public boolean isDisposed() {
        return get();
    }
}
