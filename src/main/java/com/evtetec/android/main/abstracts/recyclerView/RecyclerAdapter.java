/*
 * Base adapter that holds a list of items, each of which supplies its own layout and binds its own
 * data. The view type equals the item's layout resource id, which onCreateViewHolder inflates
 * before a subclass builds the holder. The listener given at construction is passed to every
 * holder it creates.
 */
package com.evtetec.android.main.abstracts.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerAdapter<R extends RecyclerItem, I extends RecyclerItem.OnRecyclerViewActionListener> extends RecyclerView.Adapter<RecyclerViewHolder<I>> {

    /**
     * The list passed to setData is kept as is, not copied, so later edits to the caller's list
     * change what the adapter shows.
     */
    private List<R> mData = new ArrayList<>();

    private final I listener;

    abstract public RecyclerViewHolder<I> onCreateViewHolderToLayout(int layout, View viewToLayout, I listener);

    public RecyclerAdapter() {
        // With this constructor, every holder receives a null listener.
        listener = null;
    }

    public RecyclerAdapter(I listener) {
        this.listener = listener;
    }

    public final List<R> setData(List<R> newData) {
        // A snapshot of the previous contents is returned, which RecycleViewHelper uses as the old
        // side of its diff.
        List<R> oldData = new ArrayList<>(mData);
        this.mData = newData;
        return oldData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Items that share a layout share a view type, and so share recycled holders.
        return mData.get(position).getLayoutId();
    }

    //
    // Override onCreateViewHolder which deals with the inflation of the view
    // and underlying Holder
    //
    @Override
    public RecyclerViewHolder<I> onCreateViewHolder(ViewGroup parent, int viewType) {
        //
        // Inflate the Layout Using Resource Id
        //
        View viewToLayout = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return onCreateViewHolderToLayout(viewType, viewToLayout, listener);
    }

    //
    // Override onBindViewHolder which binds the item data to the holder
    //
    @Override
    public void onBindViewHolder(RecyclerViewHolder<I> holder, int position) {
        mData.get(position).bind(holder);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder<I> holder, int position, List<Object> payloads) {
        // Payloads come from the items' getPayload through DiffUtil; an empty list means a full
        // bind.
        if (!payloads.isEmpty())
            mData.get(position).bindWithPayload(holder, payloads);
        else
            onBindViewHolder(holder, position);
    }
}
