package paint;

import android.text.TextPaint;

public final class GlyphChecker {

    // Whether the paint's font draws text as one glyph rather than a missing-glyph box.
    public static boolean hasGlyph(TextPaint paint, String text) {
        return paint.hasGlyph(text);
    }
}
