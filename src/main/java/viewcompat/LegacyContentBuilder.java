/*
 * Collects the clip, source, link URI and extras in fields and copies them into a ContentPayload
 * that has no ContentInfo.
 */
package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/**
 * The content builder below API 31, where the platform has no ContentInfo.
 */
public final class LegacyContentBuilder implements ContentBuilder {
    /**
     * Clip and source have no setters, so they are set on the fields directly.
     */
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(clip, source, linkUri, extras);
    }
}
