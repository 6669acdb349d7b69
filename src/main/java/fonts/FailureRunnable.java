package fonts;

import ui.FontCallback;

/**
 * Tells a font callback why its font could not load. kind 0 is the only kind so far.
 */
public final class FailureRunnable implements Runnable {
    public final int reason;
    public final int kind;
    public final FontCallback callback;

    public FailureRunnable(int reason, int kind, FontCallback callback) {
        this.reason = reason;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFontRetrievalFailed(reason);
    }
}
