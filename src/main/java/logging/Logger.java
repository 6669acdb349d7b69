package logging;

import android.text.TextUtils;
import android.util.Log;

/**
 * The app's logger: lines go to the Android log under the current tag.
 */
public final class Logger {
    public static final Logger FOREST = new Logger();
    public String tag = "OpenWith";

    public Logger tag(String tag) {
        this.tag = tag;
        return this;
    }

    public static void log(Object[] args) {
        Log.i(FOREST.tag, TextUtils.join(" ", args));
    }
}
