package list;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Ties the child helper to the list whose children it manages.
 */
public class ChildCallback {
    public final RecyclerView recyclerView;

    public ChildCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
