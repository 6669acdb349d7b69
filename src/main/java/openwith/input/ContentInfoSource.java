package openwith.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content an IME commits: a content URI with its description, an optional link URI, and the
 * platform object it came from.
 */
public interface ContentInfoSource {

    ClipDescription getDescription();

    // Asks for read permission on the content URI; throws when it is refused.
    void requestPermission();

    Uri getLinkUri();

    Object unwrap();

    Uri getContentUri();
}
