package app.common;

import android.util.TypedValue;

import app.recycler.ListItemHolder;

import util.Throwables;

public final class CommonUtils {

    /**
     * Gives the item the theme's touch feedback.
     */
    public static void initialize(ListItemHolder holder) {
        TypedValue value = new TypedValue();
        holder.itemView.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true);
        holder.itemView.setBackgroundResource(value.resourceId);
    }

    public static void throwIfFatal(Throwable error) {
        Throwables.throwIfFatal(error);
    }

    /**
     * An error that no observer takes goes to the thread's uncaught-exception handler.
     */
    public static void reportError(Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
