package pager;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The pager's child-attach listener; the child helper checks each added page against it, so
 * pages must fill the pager.
 */
public class PageAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
}
