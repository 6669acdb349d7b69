package fonts;

import android.graphics.Typeface;

/**
 * The outcome of a font load: result 0 with the typeface, or a failure code without one.
 */
public final class TypefaceResult {
    public final int result;
    public final Typeface typeface;

    public TypefaceResult(int result, Typeface typeface) {
        this.result = result;
        this.typeface = typeface;
    }
}
