/*
 * Handles intro-screen clicks, with the action code fixed at construction choosing the behavior.
 * Code 0 closes the activity, 1 moves the pager forward one page, and any other code either starts
 * setup or closes the activity. Setup runs the enable operation on the activity's subscribe
 * scheduler, delivers its result on the observe scheduler to a ResultCallback, and keeps the
 * observer in the activity's disposables.
 */
package app.intro;

import android.view.View;

import callbacks.ResultCallback;
import app.common.CommonUtils;
import app.common.DeviceChecks;
import disposables.Disposable;
import disposal.DisposableHelper;
import internal.ObjectHelper;
import app.operators.SchedulingObserver;
import rx.SingleObserver;
import stream.TaskScheduler;
import app.schedulers.SchedulerPair;
import app.support.IntroSupport;
import flow.Operation;
import ops.CallbackObserver;
import threads.TargetThread;

import com.tasomaniac.openwith.intro.IntroActivity;

public final class IntroClickListener implements View.OnClickListener {
    public final int action;
    public final IntroActivity activity;

    public IntroClickListener(IntroActivity introActivity, int action) {
        this.action = action;
        this.activity = introActivity;
    }

    public final void onClick(View view) {
        IntroActivity introActivity = this.activity;
        switch (this.action) {
            case 0:
                introActivity.finish();
                return;
            case 1:
                introActivity.viewPager.setCurrentItem(introActivity.viewPager.getCurrentItem() + 1);
                return;
            default:
                // Setup starts only when it is required, not yet enabled and the device is
                // supported; every other combination closes the activity right away.
                if (introActivity.requiresSetup && !IntroSupport.isEnabled(introActivity)) {
                    if (DeviceChecks.isSupported(introActivity)) {
                        Operation task = IntroSupport.enable(introActivity);
                        SchedulerPair schedulers = introActivity.schedulers;
                        TaskScheduler subscribeScheduler = (TaskScheduler) schedulers.subscribeScheduler;
                        ObjectHelper.requireNonNull(subscribeScheduler, "scheduler is null");
                        TargetThread observeScheduler = (TargetThread) schedulers.observeScheduler;
                        CallbackObserver observer = new CallbackObserver(new ResultCallback(0, introActivity));
                        try {
                            // The observer chain is built inside out: the callback observer is
                            // wrapped for delivery on the observe scheduler, and that wrapper is
                            // wrapped again together with the enable operation.
                            SingleObserver observeOn = new SchedulingObserver(observer, observeScheduler);
                            try {
                                SchedulingObserver subscribeOn = new SchedulingObserver(observeOn, task);
                                // onSubscribe is called before the work is scheduled, so
                                // downstream already holds its handle; the scheduler's returned
                                // handle is then stored in subscribeOn.task.
                                observeOn.onSubscribe(subscribeOn);
                                Disposable disposal = subscribeScheduler.schedule(subscribeOn);
                                DisposableHelper.replace(subscribeOn.task, disposal);
                            } catch (NullPointerException e) {
                                throw e;
                            } catch (Throwable th) {
                                // Fatal errors propagate as they are; any other throwable is
                                // reported and rethrown as the cause of a NullPointerException,
                                // since onClick cannot declare checked exceptions.
                                CommonUtils.throwIfFatal(th);
                                CommonUtils.reportError(th);
                                NullPointerException nullPointerException = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                                nullPointerException.initCause(th);
                                throw nullPointerException;
                            }
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable th2) {
                            CommonUtils.throwIfFatal(th2);
                            CommonUtils.reportError(th2);
                            NullPointerException nullPointerException2 = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            nullPointerException2.initCause(th2);
                            throw nullPointerException2;
                        }
                        // Storing the observer in the activity's disposables keeps a handle
                        // through which the pending operation can be disposed later.
                        introActivity.disposables.add(observer);
                    } else {
                        introActivity.finish();
                    }
                } else {
                    introActivity.finish();
                }
                return;
        }
    }
}
