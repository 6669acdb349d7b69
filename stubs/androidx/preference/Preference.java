// Stand-in for androidx.preference.Preference: an entry with a key, title and summary, and a click
// listener.
package androidx.preference;

import android.content.Context;

public class Preference {
    public final Context mContext;
    public final String key;
    public CharSequence title;
    public CharSequence summary;
    public OnPreferenceClickListener listener;
    public PreferenceGroupAdapter adapter;

    public Preference(Context context, String key, CharSequence title) {
        this.mContext = context;
        this.key = key;
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    /**
     * Unlike the androidx class, which skips an unchanged summary and throws when a summary
     * provider is set, this stub always stores it and posts the adapter's sync once an adapter is
     * attached.
     */
    public void setSummary(CharSequence summary) {
        this.summary = summary;
        if (adapter != null) {
            adapter.mHandler.post(adapter.mSyncRunnable);
        }
    }

    /**
     * The androidx listener returns a boolean saying whether the click was handled; this one
     * returns nothing.
     */
    public interface OnPreferenceClickListener {
        void onPreferenceClick(Preference preference);
    }
}
