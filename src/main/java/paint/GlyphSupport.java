package paint;

import android.graphics.Paint;

/**
 * Paint settings for glyph checks.
 */
public final class GlyphSupport {
    // Flags of the paint that glyph checks draw with.
    public static int FLAG = Paint.ANTI_ALIAS_FLAG;
}
