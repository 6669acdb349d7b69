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
     * fromLayout is set and throws otherwise.
     */
    public static Typeface loadFont(Context context, int resId, TypedValue value, int style,
                                    FontCallback callback, boolean fromLayout) {
        Typeface typeface = null;
        try {
            context.getResources().getValue(resId, value, true);
            typeface = Typeface.create(context.getResources().getFont(resId), style);
        } catch (Resources.NotFoundException e) {
            if (callback == null && !fromLayout) {
                throw e;
            }
        }
        if (callback != null) {
            int result = typeface != null ? 0 : FontsContract.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR;
            new Dispatcher(new Handler(Looper.getMainLooper()), callback, 5).dispatchMessage(new TypefaceResult(result, typeface));
        }
        return typeface;
    }
}
