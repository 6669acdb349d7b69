package actionmode;

import android.content.Context;
import android.view.View;

import app.dispatch.Dispatcher;

import menu.MenuBuilder;

/**
 * A contextual action mode drawn by the app's own bar. callback is the delegate's action-mode
 * Dispatcher (payload the CallbackWrapper, owner the DelegateImpl).
 */
public class SupportActionMode {
    public final Dispatcher callback;
    public final MenuBuilder menu;
    public CharSequence title;
    public CharSequence subtitle;
    public View customView;
    public boolean finished;

    public SupportActionMode(Context context, Dispatcher callback) {
        this.callback = callback;
        this.menu = new MenuBuilder(context);
    }

    // Lets the callback update the menu.
    public void invalidate() {
        callback.prepareActionMode(this, menu);
    }

    // Ends the mode once: the callback is told and the bar fades out.
    public void finish() {
        if (!finished) {
            finished = true;
            callback.onDestroyActionMode(this);
        }
    }
}
