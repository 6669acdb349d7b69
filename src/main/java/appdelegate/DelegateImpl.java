package appdelegate;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import actionmode.SupportActionMode;

import compat.ViewAnimator;

import theme.ThemeDelegate;

import java.lang.ref.WeakReference;

/**
 * An activity's delegate: it applies the app's night mode to the activity, and keeps the
 * activity's action mode views.
 */
public class DelegateImpl extends ThemeDelegate {
    public final Activity activity;
    public PopupWindow actionModePopup;
    public Window window;
    public Runnable showActionModePopup;
    public View actionModeView;
    public ViewAnimator fadeAnimator;
    public SupportActionMode actionMode;
    public ViewGroup subDecor;

    public DelegateImpl(Activity activity) {
        this.activity = activity;
        this.window = activity.getWindow();
        synchronized (lock) {
            delegates.add(new WeakReference(this));
        }
    }

    /**
     * Gives the activity's resources the night mode: 1 off, 2 on, any other follows the system.
     * A change recreates the activity when allowed; returns whether the mode changed.
     */
    public boolean applyNightMode(boolean allowRecreate) {
        int night = nightMode == 2 ? Configuration.UI_MODE_NIGHT_YES
                : nightMode == 1 ? Configuration.UI_MODE_NIGHT_NO
                : Resources.getSystem().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return false;
        }
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        if (allowRecreate) {
            activity.recreate();
        }
        return true;
    }
}
