package tasks;

import android.graphics.Typeface;

import ui.FontCallback;

/**
 * Hands a result to its owner; kind 4 gives a loaded typeface to a font callback.
 */
public final class TaskRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public TaskRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                ((FontCallback) owner).onFontRetrieved((Typeface) value);
                return;
            default:
                throw new IllegalStateException("No task of kind " + kind);
        }
    }
}
