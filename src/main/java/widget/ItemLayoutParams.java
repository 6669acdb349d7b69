package widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a list page; pages must use match_parent (-1) both ways.
 */
public class ItemLayoutParams extends RecyclerView.LayoutParams {

    public ItemLayoutParams(int width, int height) {
        super(width, height);
    }
}
