// Stand-in for androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper: a platform ActionMode.Callback driven by support action modes.
package androidx.emoji2.text;

import android.content.Context;
import android.view.ActionMode;

import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;

import collection.SimpleArrayMap;

import java.util.ArrayList;

public class q_2 {
    public final ActionMode.Callback a;
    public final Context b;
    // One platform wrapper per support mode, so the callback always sees the same ActionMode.
    public final ArrayList c = new ArrayList();
    // MenuBuilder to its MenuWrapper, filled by Dispatcher.prepareActionMode.
    public final SimpleArrayMap d = new SimpleArrayMap();

    public q_2(Context b, ActionMode.Callback a) {
        this.a = a;
        this.b = b;
    }

    public ActionModeWrapper f(SupportActionMode mode) {
        for (Object wrapper : c) {
            if (((ActionModeWrapper) wrapper).mode == mode) {
                return (ActionModeWrapper) wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper(b, mode);
        c.add(wrapper);
        return wrapper;
    }
}
