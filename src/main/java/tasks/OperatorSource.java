package tasks;

import app.dispatch.Dispatcher;

import flow.Operation;

import rx.SingleObserver;

/**
 * Passes the source's result through a Dispatcher observer of its kind: 1 runs the callback on an
 * error, 2 maps the value with it, any other kind turns an error into a value with it.
 */
public final class OperatorSource extends Operation {
    public final Operation source;
    public final Object callback;
    public final int kind;

    public OperatorSource(Operation source, Object callback, int kind) {
        this.source = source;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        source.subscribe(new Dispatcher(kind == 2 ? callback : this, observer, kind));
    }
}
