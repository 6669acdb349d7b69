package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

/**
 * A list adapter over the list that submitList gives it.
 */
public abstract class DiffingListAdapter extends RecyclerView.Adapter<ListItemHolder> {
    public final Differ differ = new Differ();

    public void submitList(List list) {
        differ.currentList = list;
        notifyDataSetChanged();
    }

    @Override
    public int itemCount() {
        return differ.currentList.size();
    }

    /**
     * Holds the list shown.
     */
    public static final class Differ {
        public List currentList = Collections.emptyList();
    }
}
