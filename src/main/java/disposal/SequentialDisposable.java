package disposal;

import disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current disposable; disposing this disposes it and any later one.
 */
public class SequentialDisposable extends AtomicReference implements Disposable {

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
