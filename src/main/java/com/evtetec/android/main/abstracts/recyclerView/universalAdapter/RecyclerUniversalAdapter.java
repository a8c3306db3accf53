/*
 * RecyclerView adapter in which each item supplies its own view type and binds itself. The view
 * type is used as a layout resource id. onCreateViewHolder inflates that layout and passes it to
 * the subclass's onCreateViewHolderToLayout, which wraps it in the matching holder. setData and
 * updateTabs replace the list identically and return a copy of the previous contents. Neither
 * calls a notify method, so the caller has to tell RecyclerView about the change, for example by
 * diffing the returned old list against the new one.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerUniversalAdapter extends RecyclerView.Adapter<RecyclerUniversalViewHolder> {

  private List<? extends RecyclerUniversalItem> mData = new ArrayList<>();

  public List<? extends RecyclerUniversalItem> setData(List<? extends RecyclerUniversalItem> elements) {
    // Copied before the swap, so the returned list keeps the old contents.
    List<RecyclerUniversalItem> oldItems = new ArrayList<>(mData);

    // Keeps the caller's list reference rather than a copy, so later edits to that list change
    // what the adapter reads.
    mData = elements;

    return oldItems;
  }

  public List<? extends RecyclerUniversalItem> updateTabs(List<? extends RecyclerUniversalItem> elements) {
    List<RecyclerUniversalItem> oldItems = new ArrayList<>(mData);

    mData = elements;

    return oldItems;

  }

  public final RecyclerUniversalItem getItemForPosition(int adapterPosition) {
    // Returns null for positions at or past the end; for example, with three items, position 3
    // yields null.
    return mData.size() > adapterPosition ? mData.get(adapterPosition) : null;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return mData != null ? mData.size() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    return mData.get(position).getItemViewType();
  }

  @NonNull
  @Override
  public RecyclerUniversalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // The view type is passed straight to inflate, so every item's getItemViewType must return a
    // layout resource id. attachToRoot is false because RecyclerView attaches the view itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
    return onCreateViewHolderToLayout(viewType, view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerUniversalViewHolder holder, int position) {
    mData.get(position).bind(holder);
  }

  public abstract RecyclerUniversalViewHolder onCreateViewHolderToLayout(int viewType, View view);

  @Override
  public void onBindViewHolder(@NonNull RecyclerUniversalViewHolder holder, int position, @NonNull List<Object> payloads) {
    // A non-empty payload list lets the item apply a partial update through bindWithPayload; an
    // empty one falls back to a full bind.
    if (!payloads.isEmpty()) {
      mData.get(position).bindWithPayload(holder, payloads);
    } else {
      onBindViewHolder(holder, position);
    }
  }

}
