package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row that the view info store keeps layout info for.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
        super(itemView);
    }
}
