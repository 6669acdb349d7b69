// Stand-in for androidx.preference.PreferenceGroup: preferences shown under a title, of which the
// first mInitialExpandedChildrenCount are shown until the group is expanded.
package androidx.preference;

import android.content.Context;

import java.util.ArrayList;

public class PreferenceGroup extends Preference {
    public final ArrayList children = new ArrayList();
    public int mInitialExpandedChildrenCount = Integer.MAX_VALUE;

    public PreferenceGroup(Context context, String key, CharSequence title) {
        super(context, key, title);
    }

    public void add(Preference preference) {
        children.add(preference);
    }
}
