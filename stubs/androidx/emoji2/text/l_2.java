// Stand-in for androidx.emoji2.text.DefaultGlyphChecker: the paint that tests whether the system font draws an emoji.
package androidx.emoji2.text;

import android.text.TextPaint;

import paint.GlyphSupport;

public class l_2 {
    // One StringBuilder per thread for the text under test.
    public static final ThreadLocal b = new ThreadLocal();
    public final TextPaint a;

    public l_2() {
        a = new TextPaint(GlyphSupport.FLAG);
        a.setTextSize(10);
    }
}
