/*
 * Adapts a platform InputContentInfo to ContentInfoSource so commitContentCompat can read the
 * description, content URI and link URI, request read permission, and get the platform object back
 * through unwrap. Each method forwards to the single final contentInfo field, which either wraps
 * an existing object or is built from a URI, a description and a link.
 */
package openwith.input;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/**
 * {@link ContentInfoSource} backed by a platform {@link InputContentInfo}.
 */
public final class WrappedInputContentInfo implements ContentInfoSource {

    public final InputContentInfo contentInfo;

    /**
     * Takes Object and casts it, so anything other than an InputContentInfo fails here with
     * ClassCastException.
     */
    public WrappedInputContentInfo(Object contentInfo) {
        this.contentInfo = (InputContentInfo) contentInfo;
    }

    @Override
    public final ClipDescription getDescription() {
        return this.contentInfo.getDescription();
    }

    @Override
    public final void requestPermission() {
        this.contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return this.contentInfo.getLinkUri();
    }

    @Override
    public final Object unwrap() {
        return this.contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return this.contentInfo.getContentUri();
    }

    public WrappedInputContentInfo(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

}
