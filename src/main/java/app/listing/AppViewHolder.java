/*
 * Binds an AppInfo to a row built from a platform simple list layout. The title view gets the text
 * and the icon at its start edge. The description view exists only in the two-line layout, hence
 * the null check. A click calls the owner's showInfo with the bound info.
 */
package app.listing;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.recycler.ListItemHolder;

import com.tasomaniac.openwith.preferred.PreferredAppsActivity;

/**
 * A row of an app: title, description, and an optional icon; tapping it opens the app's info.
 */
public final class AppViewHolder extends ListItemHolder {
    public AppViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(AppInfo info, PreferredAppsActivity owner, Drawable icon) {
        TextView title = itemView.findViewById(android.R.id.text1);
        title.setText(info.title);
        // A null icon clears any icon left over from an earlier bind when a row is reused.
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
        TextView description = itemView.findViewById(android.R.id.text2);
        if (description != null) {
            description.setText(info.description);
        }
        itemView.setOnClickListener(v -> owner.showInfo(info));
    }
}
