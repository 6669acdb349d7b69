/*
 * Gives a loaded typeface to its font callback when run. run casts owner to FontCallback and value
 * to Typeface whatever the kind, so both must have those types.
 */
package tasks;

import android.graphics.Typeface;

import ui.FontCallback;

/**
 * Kind 4 gives a loaded typeface to a font callback.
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
        ((FontCallback) owner).onFontRetrieved((Typeface) value);
    }
}
