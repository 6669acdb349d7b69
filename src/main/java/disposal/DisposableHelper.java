package disposal;

import disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * DISPOSED marks a reference whose holder is disposed; the statics swap disposables in such a
 * reference.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * Puts next in place of the current value; when the reference is disposed, next is disposed.
     */
    public static boolean replace(AtomicReference field, Disposable next) {
        while (true) {
            Object current = field.get();
            if (current == DISPOSED) {
                if (next != null) {
                    next.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, next)) {
                return true;
            }
        }
    }

    public static void dispose(AtomicReference field) {
        Object current = field.getAndSet(DISPOSED);
        if (current != DISPOSED && current != null) {
            ((Disposable) current).dispose();
        }
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
