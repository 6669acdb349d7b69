package compat;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import viewcompat.ContentBuilder;
import viewcompat.ContentPayload;

/**
 * Carries content by kind: 9 holds an IME's content (an openwith.input.ContentInfoSource) in
 * value; 31 is the API 31+ content builder, with the platform ContentInfo.Builder in value.
 */
public final class ContentCarrier implements ContentBuilder {
    public final int kind;
    public final Object value;

    public ContentCarrier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public ContentCarrier(ClipData clip, int source) {
        this.kind = 31;
        this.value = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) value).setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) value).setExtras(extras);
    }

    @Override
    public ContentPayload build() {
        return new ContentPayload(((ContentInfo.Builder) value).build());
    }
}
