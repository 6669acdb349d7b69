package res;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public final class ResourceUtils {

    /**
     * The style that the theme's attr points at. name is the class that needs it, and is named in
     * the IllegalArgumentException thrown when the theme doesn't set attr.
     */
    public static int resolveStyle(Context context, int attr, String name) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(name + " needs the app theme to set the "
                    + context.getResources().getResourceName(attr) + " attribute.");
        }
        return value.data;
    }

    // null when the resource is not a colour or colour state list.
    public static ColorStateList getColorStateList(Context context, int resId) {
        try {
            return context.getColorStateList(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
