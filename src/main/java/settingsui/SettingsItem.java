package settingsui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.preference.PreferenceGroup;

/**
 * A section of a settings screen, shown by its fragment.
 */
public abstract class SettingsItem {
    public final Fragment fragment;

    public SettingsItem(Fragment fragment) {
        this.fragment = fragment;
    }

    public Activity activity() {
        return fragment.getActivity();
    }

    public Context context() {
        return fragment.getActivity();
    }

    public abstract void addTo(PreferenceGroup screen);

    /**
     * The screen is gone: work still running for it stops.
     */
    public void release() {
    }
}
