package settings;

import com.tasomaniac.openwith.R;

/**
 * The night modes to pick from, with their mode number and title.
 */
public enum NightMode {
    SYSTEM(-1, R.string.night_mode_system),
    OFF(1, R.string.night_mode_off),
    ON(2, R.string.night_mode_on);

    public final int mode;
    public final int titleRes;

    NightMode(int mode, int titleRes) {
        this.mode = mode;
        this.titleRes = titleRes;
    }
}
