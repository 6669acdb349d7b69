// Stand-in for androidx.emoji2.text.DefaultGlyphChecker: the paint that tests whether the system font draws an emoji.
package androidx.emoji2.text;

import android.text.TextPaint;

import paint.GlyphSupport;

public class DefaultGlyphChecker {
    // One StringBuilder per thread for the text under test.
    public static final ThreadLocal sStringBuilder = new ThreadLocal();
    public final TextPaint mTextPaint;

    public DefaultGlyphChecker() {
        mTextPaint = new TextPaint(GlyphSupport.FLAG);
        mTextPaint.setTextSize(10);
    }
}
