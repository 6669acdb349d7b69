package resolve;

import android.content.Context;

/**
 * Leaves this app's own activities out of what it resolves.
 */
public class ResolveFilter {
    public final Context context;

    public ResolveFilter(Context context) {
        this.context = context;
    }
}
