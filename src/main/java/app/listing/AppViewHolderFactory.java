package app.listing;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public final class AppViewHolderFactory {

    /**
     * A row with the description under the title, or the title alone.
     */
    public static AppViewHolder create(ViewGroup parent, boolean withDescription) {
        int layout = withDescription ? android.R.layout.simple_list_item_2 : android.R.layout.simple_list_item_1;
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }
}
