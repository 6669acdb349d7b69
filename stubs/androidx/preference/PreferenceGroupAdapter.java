// Stand-in for androidx.preference.PreferenceGroupAdapter: shows a group's preferences as rows of
// title and summary, a click calling the row's listener. A group with more children than its
// initial count shows those and a "more" row whose listener expands it.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.Dispatcher;

public final class PreferenceGroupAdapter {
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    public final Runnable mSyncRunnable = this::sync;
    public final PreferenceGroup root;
    public final LinearLayout view;

    public PreferenceGroupAdapter(PreferenceGroup root) {
        this.root = root;
        this.view = new LinearLayout(root.mContext);
        view.setOrientation(LinearLayout.VERTICAL);
        sync();
    }

    public void sync() {
        view.removeAllViews();
        addChildren(root);
    }

    private void addChildren(PreferenceGroup group) {
        // Every child gets a row whether or not it is visible, unlike androidx, which skips
        // preferences that are not visible.
        for (int index = 0; index < group.children.size(); index++) {
            if (index == group.mInitialExpandedChildrenCount) {
                Preference more = new Preference(group.mContext, group.key + "_more", "More");
                more.listener = new Dispatcher(this, group, 0);
                addRow(more);
                return;
            }
            Preference preference = (Preference) group.children.get(index);
            addRow(preference);
            if (preference instanceof PreferenceGroup) {
                addChildren((PreferenceGroup) preference);
            }
        }
    }

    private void addRow(Preference preference) {
        preference.adapter = this;
        // Inflates a platform two-line row, not the preference's own layout resource as androidx
        // does.
        View row = LayoutInflater.from(root.mContext).inflate(android.R.layout.simple_list_item_2, view, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(preference.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(preference.summary);
        if (preference.listener != null) {
            row.setOnClickListener(v -> preference.listener.onPreferenceClick(preference));
        }
        view.addView(row);
    }
}
