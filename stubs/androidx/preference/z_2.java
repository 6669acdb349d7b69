// Stand-in for androidx.preference.PreferenceGroupAdapter: shows a group's preferences as rows of
// title and summary, a click calling the row's listener. A group with more children than its U
// shows the first U and a "more" row whose listener expands it.
package androidx.preference;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.Dispatcher;

public final class z_2 {
    public final Handler h = new Handler(Looper.getMainLooper());
    public final r_2 i = new r_2(this);
    public final PreferenceGroup root;
    public final LinearLayout view;

    public z_2(PreferenceGroup root) {
        this.root = root;
        this.view = new LinearLayout(root.c);
        view.setOrientation(LinearLayout.VERTICAL);
        sync();
    }

    public void sync() {
        view.removeAllViews();
        addChildren(root);
    }

    private void addChildren(PreferenceGroup group) {
        for (int index = 0; index < group.children.size(); index++) {
            if (index == group.U) {
                Preference more = new Preference(group.c, group.key + "_more", "More");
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
        View row = LayoutInflater.from(root.c).inflate(android.R.layout.simple_list_item_2, view, false);
        ((TextView) row.findViewById(android.R.id.text1)).setText(preference.title);
        ((TextView) row.findViewById(android.R.id.text2)).setText(preference.summary);
        if (preference.listener != null) {
            row.setOnClickListener(v -> preference.listener.k(preference));
        }
        view.addView(row);
    }
}
