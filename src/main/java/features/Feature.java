package features;

import com.tasomaniac.openwith.R;

/**
 * The features the user can turn on and off: a preference key, a title, and the component that
 * serves the feature, if any.
 */
public enum Feature {
    CLEAN_URLS("pref_feature_clean_urls", R.string.feature_clean_urls, null),
    SHARE("pref_feature_share", R.string.feature_share, "com.tasomaniac.openwith.ShareToOpenWith");

    public final String key;
    public final int titleRes;
    public final String className;

    Feature(String key, int titleRes, String className) {
        this.key = key;
        this.titleRes = titleRes;
        this.className = className;
    }
}
