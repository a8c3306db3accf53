package com.evtetec.android.main.abstracts.recyclerView;

import java.util.List;

/**
 * One row of a RecyclerAdapter: its layout id is the view type; the holder carries the listener.
 */
public abstract class RecyclerItem<T extends RecyclerViewHolder<I>, I extends RecyclerItem.OnRecyclerViewActionListener> {

    protected abstract void bind(T holder);

    protected void bindWithPayload(T holder, List<Object> payloads) {
        bind(holder);
    }

    protected abstract int getLayoutId();

    /**
     * Unless overridden, no two items match, so a list update replaces every row.
     */
    public boolean areItemsTheSame(RecyclerItem<T, I> item) {
        return false;
    }

    public boolean areContentsTheSame(RecyclerItem<T, I> item) {
        return false;
    }

    public Object getPayload(RecyclerItem<T, I> oldItem) {
        return null;
    }

    public interface OnRecyclerViewActionListener {
    }
}
