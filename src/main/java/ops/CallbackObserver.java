/*
 * Turns single-result signals into one call of a two-argument callback: the value with a null
 * error, or a null value with the error. The observer is itself the disposable and marks itself
 * disposed before calling back.
 */
package ops;

import callbacks.ResultCallback;

import disposables.Disposable;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import rx.SingleObserver;

/**
 * Hands the result or the error to its callback, unless disposed first.
 */
public final class CallbackObserver extends SequentialDisposable implements SingleObserver {
    public final ResultCallback callback;

    public CallbackObserver(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        DisposableHelper.replace(this, disposable);
    }

    @Override
    public void onSuccess(Object value) {
        if (!isDisposed()) {
            // Marking disposed first means a later onSuccess or onError finds isDisposed true and
            // is ignored, so at most one of them reaches the callback.
            lazySet(DisposableHelper.DISPOSED);
            callback.accept(value, null);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!isDisposed()) {
            lazySet(DisposableHelper.DISPOSED);
            callback.accept(null, error);
        }
    }
}
