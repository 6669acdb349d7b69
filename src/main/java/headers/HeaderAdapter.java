/*
 * Puts one header row at position 0 in front of another adapter's rows. Counts, view types, holder
 * creation and binding for positions 1 and up go to the wrapped adapter with the position shifted
 * down by one. View type 1 gets a header holder, which the binder fills.
 */
package headers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lambdas.Lambda1;

/**
 * Shows a header row, which its binder fills, above the rows of another adapter.
 */
public final class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final RecyclerView.Adapter rows;
    public final Lambda1 binder;

    public HeaderAdapter(RecyclerView.Adapter rows, Lambda1 binder) {
        this.rows = rows;
        this.binder = binder;
    }

    @Override
    public int itemCount() {
        // One more than the wrapped count, for the header, so an empty wrapped adapter still shows
        // the header row.
        return rows.itemCount() + 1;
    }

    @Override
    public int viewType(int position) {
        // Example: position 3 asks the wrapped adapter for the type of its row 2.
        return position == 0 ? 1 : rows.viewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderItemHolder(LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false));
        }
        return rows.onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // The binder receives the header holder itself and fills its view.
            binder.dispatch(holder);
        } else {
            rows.onBindHolder(holder, position - 1);
        }
    }
}
