// Stand-in for androidx.recyclerview.widget.RecyclerView: a vertical list that shows one view per
// adapter item, with the internals that the app's child helper reaches, under the names it calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends LinearLayout {
    public Adapter mAdapter;
    public List mOnChildAttachStateListeners;
    public final List mPendingAccessibilityImportanceChange = new ArrayList();
    // Above 0 while the list lays out its children.
    public int mLayoutOrScrollCounter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        adapter.recyclerView = this;
        layoutChildren();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Makes a view for each item of the adapter; accessibility changes asked for meanwhile are
     * applied after.
     */
    public void layoutChildren() {
        mLayoutOrScrollCounter++;
        removeAllViews();
        // Creates and binds a holder for every item at once and never recycles one, unlike
        // androidx, which creates views only for visible items through its layout manager.
        for (int i = 0; i < mAdapter.itemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateHolder(this, mAdapter.viewType(i));
            mAdapter.onBindHolder(holder, i);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.mViewHolder = holder;
            addView(holder.itemView, params);
            mAdapter.onViewAttached(holder);
        }
        mLayoutOrScrollCounter--;
        for (Object item : mPendingAccessibilityImportanceChange) {
            ViewHolder holder = (ViewHolder) item;
            holder.itemView.setImportantForAccessibility(holder.pendingImportance);
            holder.pendingImportance = -1;
        }
        mPendingAccessibilityImportanceChange.clear();
    }

    public boolean isComputingLayout() {
        return mLayoutOrScrollCounter > 0;
    }

    public String exceptionLabel() {
        // Leaves out the layout manager and context that the androidx label also appends.
        return " " + super.toString() + ", adapter:" + mAdapter;
    }

    public static ViewHolder getChildViewHolderInt(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? ((LayoutParams) params).mViewHolder : null;
    }

    /**
     * Attaches a detached child again.
     */
    public static void attachViewToParent(RecyclerView parent, View child, int index, ViewGroup.LayoutParams params) {
        parent.attachViewToParent(child, index, params);
    }

    /**
     * Detaches a child, keeping it for a later attach.
     */
    public static void detachViewFromParent(RecyclerView parent, int index) {
        parent.detachViewFromParent(index);
    }

    public static class LayoutParams extends LinearLayout.LayoutParams {
        public ViewHolder mViewHolder;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static class ViewHolder {
        public final View itemView;
        // 128: ignored, 256: detached.
        public int flags;
        public int savedImportance;
        public int pendingImportance = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public boolean isDetached() {
            return (flags & 256) != 0;
        }

        public boolean isIgnored() {
            return (flags & 128) != 0;
        }

        public void addFlags(int flags) {
            this.flags |= flags;
        }

        @Override
        public String toString() {
            return "ViewHolder{" + Integer.toHexString(hashCode()) + " flags=" + flags + "}";
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView recyclerView;

        public abstract int itemCount();

        public abstract VH onCreateHolder(ViewGroup parent, int viewType);

        public abstract void onBindHolder(VH holder, int position);

        public int viewType(int position) {
            return 0;
        }

        public void onViewAttached(ViewHolder holder) {
        }

        public void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rebuilds all rows at once, where androidx marks the data changed and requests a
                // layout.
                recyclerView.layoutChildren();
            }
        }
    }

    public interface OnChildAttachStateChangeListener {
    }
}
