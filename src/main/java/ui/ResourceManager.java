package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * Loads drawables, keeping the shared state of cached ones by resource id.
 */
public final class ResourceManager {
    public final SparseArray cache = new SparseArray();

    /**
     * With cached set, a drawable already loaded for resId is made anew from its shared state
     * rather than read again from the resources.
     */
    public Drawable getDrawable(Context context, int resId, boolean cached) {
        if (cached) {
            Drawable.ConstantState state = (Drawable.ConstantState) cache.get(resId);
            if (state != null) {
                return state.newDrawable(context.getResources(), context.getTheme());
            }
        }
        Drawable drawable = context.getDrawable(resId);
        if (cached && drawable != null && drawable.getConstantState() != null) {
            cache.put(resId, drawable.getConstantState());
        }
        return drawable;
    }
}
