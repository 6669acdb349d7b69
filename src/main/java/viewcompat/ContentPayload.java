package viewcompat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/**
 * Content for a view: the platform ContentInfo from API 31, else the clip, source, link URI and
 * extras themselves.
 */
public final class ContentPayload {
    // null below API 31.
    public final ContentInfo info;
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public ContentPayload(ContentInfo info) {
        this.info = info;
        this.clip = info.getClip();
        this.source = info.getSource();
        this.linkUri = info.getLinkUri();
        this.extras = info.getExtras();
    }

    public ContentPayload(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.info = null;
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
