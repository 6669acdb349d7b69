package headers;

import android.view.View;

import list.ItemHolder;

/**
 * The header row of a list.
 */
public final class HeaderItemHolder extends ItemHolder {

    public HeaderItemHolder(View itemView) {
        super(itemView);
    }
}
