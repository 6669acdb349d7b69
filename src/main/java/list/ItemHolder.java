package list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row and its view.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
