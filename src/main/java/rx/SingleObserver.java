package rx;

import disposables.Disposable;

/**
 * Receives the one result of an operation, or its error.
 */
public interface SingleObserver {
    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);
}
