package internal;

import android.os.Handler;
import android.os.Looper;

import threads.TargetThread;

/**
 * Runs work on the main thread.
 */
public final class MainTaskScheduler extends TargetThread {

    public MainTaskScheduler() {
        super(new Handler(Looper.getMainLooper()));
    }
}
