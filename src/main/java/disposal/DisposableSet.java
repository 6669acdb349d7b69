/*
 * Collects disposables so they can be disposed together. After the set is disposed, add disposes
 * each newcomer at once instead of storing it.
 */
package disposal;

import disposables.Disposable;

import java.util.ArrayList;

/**
 * Disposables that are disposed together; one added after that is disposed at once.
 */
public final class DisposableSet implements Disposable {
    public final ArrayList items = new ArrayList();
    public boolean disposed;

    public synchronized void add(Disposable disposable) {
        if (disposed) {
            disposable.dispose();
        } else {
            items.add(disposable);
        }
    }

    @Override
    public void dispose() {
        // A second dispose call finds the list already cleared and disposes nothing more.
        ArrayList all;
        synchronized (this) {
            disposed = true;
            // The list is copied and cleared under the lock, and the items are disposed after it
            // is released. An add that races with this sees disposed set and disposes its item
            // itself.
            all = new ArrayList(items);
            items.clear();
        }
        for (Object item : all) {
            ((Disposable) item).dispose();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
