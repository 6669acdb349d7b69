/*
 * Passes values to a sink only while its SequentialDisposable is live. Disposing the emitter
 * disposes that holder, and onNext drops every later value.
 */
package emitters;

import disposables.Disposable;

import disposal.SequentialDisposable;

import functions.Sink;

/**
 * Hands each value to its observer until disposed.
 */
public final class BaseEmitter implements Disposable {
    /**
     * Starts out empty. dispose stores the DISPOSED marker in it, and isDisposed checks for that
     * marker.
     */
    public final SequentialDisposable serial = new SequentialDisposable();
    public final Sink observer;

    public BaseEmitter(Sink observer) {
        this.observer = observer;
    }

    public void onNext(Object value) {
        if (!serial.isDisposed()) {
            observer.accept(value);
        }
    }

    @Override
    public void dispose() {
        serial.dispose();
    }

    @Override
    public boolean isDisposed() {
        return serial.isDisposed();
    }
}
