package threads;

import android.os.Handler;

import stream.TaskScheduler;

/**
 * Runs work on the thread of a Handler.
 */
public class TargetThread extends TaskScheduler {

    public TargetThread(Handler handler) {
        super(handler::post);
    }
}
