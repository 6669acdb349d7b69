package openwith.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Committed content as a plain value: its description, link URI, content URI and the wrapped
 * platform object (null when there is none).
 */
public interface ContentInfo {

    ClipDescription getDescription();

    Uri getUri();

    Uri getDataUri();

    Object getWrappedInfo();
}
