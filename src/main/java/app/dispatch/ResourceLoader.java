package app.dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.provider.FontsContract;
import android.util.TypedValue;

import fonts.TypefaceResult;

import ui.FontCallback;

public final class ResourceLoader {

    /**
     * Loads a font resource in the given style. A callback, when given, gets the typeface or the
     * failure code on the main thread. Without one, a font that can't load gives null when
     * fromLayout is set and throws Resources.NotFoundException otherwise.
     */
    public static Typeface loadFont(Context context, int resId, TypedValue value, int style,
                                    FontCallback callback, boolean fromLayout) {
        Resources resources = context.getResources();
        Typeface typeface = null;
        Resources.NotFoundException failure = null;
        try {
            // A font resource is a file under res/ (a font file or a font-family XML).
            resources.getValue(resId, value, true);
            if (value.string == null || !value.string.toString().startsWith("res/")) {
                throw new Resources.NotFoundException("Resource \"" + resources.getResourceName(resId)
                        + "\" (" + Integer.toHexString(resId) + ") is not a Font: " + value);
            }
            typeface = Typeface.create(resources.getFont(resId), style);
        } catch (Resources.NotFoundException e) {
            failure = e;
        }
        if (callback != null) {
            int result = typeface != null ? 0 : FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
            // Dispatcher with owner the main handler and payload the callback.
            new Dispatcher(new Handler(Looper.getMainLooper()), callback, 5)
                    .dispatchMessage(new TypefaceResult(result, typeface));
        } else if (failure != null && !fromLayout) {
            throw failure;
        }
        return typeface;
    }
}
