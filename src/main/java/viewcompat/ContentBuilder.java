package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/**
 * Builds the content handed to a view's receive-content listener.
 */
public interface ContentBuilder {

    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    ContentPayload build();
}
