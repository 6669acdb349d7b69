/*
 * A single-value observer with two modes, chosen by the constructor. With a target thread, a
 * result or error is stored and run is scheduled on that thread, and run then passes it
 * downstream. With a source operation, run subscribes this observer to the source, and results go
 * straight downstream on whatever thread the source calls. dispose cancels both the scheduled task
 * and the upstream.
 */
package app.operators;

import disposables.Disposable;

import disposal.DisposableHelper;
import disposal.SequentialDisposable;

import flow.Operation;

import rx.SingleObserver;

import threads.TargetThread;

/**
 * With a thread it delivers the result there; with a source, its run subscribes to the source.
 */
public final class SchedulingObserver implements SingleObserver, Disposable, Runnable {
    public final SingleObserver downstream;
    public final TargetThread thread;
    public final Operation source;
    // The scheduled work, and the source's disposable.
    public final SequentialDisposable task = new SequentialDisposable();
    public final SequentialDisposable upstream = new SequentialDisposable();
    public Object value;
    public Throwable error;

    public SchedulingObserver(SingleObserver downstream, TargetThread thread) {
        this.downstream = downstream;
        this.thread = thread;
        this.source = null;
    }

    public SchedulingObserver(SingleObserver downstream, Operation source) {
        this.downstream = downstream;
        this.thread = null;
        this.source = source;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Downstream is handed this object as its disposable only in thread mode.
        if (DisposableHelper.replace(upstream, disposable) && source == null) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(Object value) {
        this.value = value;
        deliver();
    }

    @Override
    public void onError(Throwable error) {
        this.error = error;
        deliver();
    }

    public void deliver() {
        if (source == null) {
            // The stored value or error is read later by run on the target thread.
            DisposableHelper.replace(task, thread.schedule(this));
        } else if (error != null) {
            downstream.onError(error);
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void run() {
        if (source != null) {
            source.subscribe(this);
        } else if (error != null) {
            downstream.onError(error);
        } else {
            downstream.onSuccess(value);
        }
    }

    @Override
    public void dispose() {
        task.dispose();
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        // The disposed state is taken from the upstream alone.
        return upstream.isDisposed();
    }
}
