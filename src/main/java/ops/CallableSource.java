/*
 * Runs the callable during subscribe, on the subscribing thread, and delivers its one result or
 * its failure to the observer.
 */
package ops;

import disposal.SequentialDisposable;

import flow.Operation;

import internal.ObjectHelper;

import rx.SingleObserver;

import util.Throwables;

import java.util.concurrent.Callable;

/**
 * Delivers the result of its callable, or the error it throws, unless disposed first.
 */
public class CallableSource extends Operation {
    public final Callable callable;

    public CallableSource(Callable callable) {
        this.callable = callable;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        SequentialDisposable disposable = new SequentialDisposable();
        // The disposable is handed over before the call, so disposing while the call runs stops
        // the result from being delivered.
        observer.onSubscribe(disposable);
        Object value;
        try {
            // A null result becomes a NullPointerException with this message and is reported
            // through onError like any thrown error.
            value = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable e) {
            Throwables.throwIfFatal(e);
            // Errors that arrive after disposal are dropped rather than delivered.
            if (!disposable.isDisposed()) {
                observer.onError(e);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
