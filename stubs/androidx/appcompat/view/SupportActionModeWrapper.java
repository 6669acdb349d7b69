// Stand-in for androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper: a platform
// ActionMode.Callback driven by support action modes.
package androidx.appcompat.view;

import android.content.Context;
import android.view.ActionMode;

import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;

import collection.SimpleArrayMap;

import java.util.ArrayList;

public class SupportActionModeWrapper {
    public static class CallbackWrapper {
        public final ActionMode.Callback mWrappedCallback;
        public final Context mContext;
        // One platform wrapper per support mode, so the callback always sees the same ActionMode.
        public final ArrayList mActionModes = new ArrayList();
        // MenuBuilder to its MenuWrapper, filled by Dispatcher.prepareActionMode.
        public final SimpleArrayMap mMenus = new SimpleArrayMap();

        public CallbackWrapper(Context context, ActionMode.Callback callback) {
            this.mWrappedCallback = callback;
            this.mContext = context;
        }

        public ActionModeWrapper getActionModeWrapper(SupportActionMode mode) {
            for (Object wrapper : mActionModes) {
                if (((ActionModeWrapper) wrapper).mode == mode) {
                    return (ActionModeWrapper) wrapper;
                }
            }
            ActionModeWrapper wrapper = new ActionModeWrapper(mContext, mode);
            mActionModes.add(wrapper);
            return wrapper;
        }
    }
}
