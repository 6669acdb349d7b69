/*
 * Logs any object as an error under the shared Logger's current tag, and null is written as the
 * text "null".
 */
package logging;

import android.util.Log;

public final class LogTree {

    public static void error(Object message) {
        Log.e(Logger.FOREST.tag, String.valueOf(message));
    }
}
