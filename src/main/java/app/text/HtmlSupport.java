/*
 * Forwards to the platform Html.fromHtml, passing the flags, image getter and tag handler
 * unchanged.
 */
package app.text;

import android.text.Html;
import android.text.Spanned;

public final class HtmlSupport {

    public static Spanned fromHtml(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(source, flags, imageGetter, tagHandler);
    }
}
