/*
 * Moves a single-result operation onto a scheduler in one of two ways, chosen by kind. Kind 0
 * subscribes to the source at once and lets a SchedulingObserver hand the result over through the
 * scheduler, which must then be a TargetThread. Kind 1 instead schedules the subscription itself.
 */
package operators;

import app.operators.SchedulingObserver;

import disposal.DisposableHelper;

import flow.Operation;

import rx.SingleObserver;

import stream.TaskScheduler;

import threads.TargetThread;

/**
 * Kind 1 subscribes to the source on the scheduler; kind 0 delivers its result on the scheduler.
 */
public final class ScheduledOperation extends Operation {
    public final Operation source;
    public final TaskScheduler scheduler;
    public final int kind;

    public ScheduledOperation(Operation source, TaskScheduler scheduler, int kind) {
        this.source = source;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    @Override
    public void subscribe(SingleObserver observer) {
        if (kind == 0) {
            // The cast throws ClassCastException when kind 0 is paired with a scheduler that is
            // not a TargetThread.
            source.subscribe(new SchedulingObserver(observer, (TargetThread) scheduler));
            return;
        }
        SchedulingObserver subscribeOn = new SchedulingObserver(observer, source);
        // The observer gets its disposable before any work is scheduled, so it holds a handle from
        // the start.
        observer.onSubscribe(subscribeOn);
        DisposableHelper.replace(subscribeOn.task, scheduler.schedule(subscribeOn));
    }
}
