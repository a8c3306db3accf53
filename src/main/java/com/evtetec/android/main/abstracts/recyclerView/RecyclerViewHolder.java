/*
 * Base view holder that keeps the listener handed over by RecyclerAdapter, so subclasses can
 * report user actions through getListener.
 */
package com.evtetec.android.main.abstracts.recyclerView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewHolder<I extends RecyclerItem.OnRecyclerViewActionListener> extends RecyclerView.ViewHolder {

    private I listener;

    public RecyclerViewHolder(View itemView, I listener) {
        super(itemView);
        this.listener = listener;
    }

    public I getListener() {
        return listener;
    }
}
