// Stand-in for androidx.preference.Preference: an entry with a key, title and summary, and a click
// listener, under the names the app calls (c: the context, v: sets the summary).
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context c;
    public final String key;
    public CharSequence title;
    public CharSequence summary;
    public n_2 listener;
    public z_2 adapter;

    public Preference(Context context, String key, CharSequence title) {
        this.c = context;
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void v(CharSequence summary) {
        this.summary = summary;
        if (adapter != null) {
            adapter.h.post(adapter.i);
        }
    }
}
