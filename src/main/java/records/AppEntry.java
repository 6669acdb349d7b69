package records;

import android.content.pm.ResolveInfo;

/**
 * An app that can open the link.
 */
public final class AppEntry {
    public final ResolveInfo info;

    public AppEntry(ResolveInfo info) {
        this.info = info;
    }
}
