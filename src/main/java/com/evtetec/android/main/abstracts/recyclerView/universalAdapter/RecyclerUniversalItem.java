package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import java.util.List;

/**
 * One row of a RecyclerUniversalAdapter: it names its layout (the view type) and binds its holder.
 */
public abstract class RecyclerUniversalItem<T extends RecyclerUniversalViewHolder> {

  protected abstract void bind(T holder);

  protected void bindWithPayload(T holder, List<Object> payloads) {
    bind(holder);
  }

  public abstract int getItemViewType();

  public String getItemId() {
    return null;
  }

  public boolean areItemsTheSame(RecyclerUniversalItem item) {
    String id = getItemId();
    return id == null ? item.getItemId() == null : id.equals(item.getItemId());
  }

  /**
   * Unless overridden, contents never count as the same, so a matched item is always rebound.
   */
  public boolean areContentsTheSame(RecyclerUniversalItem item) {
    return false;
  }

  public Object getPayload(RecyclerUniversalItem newItem) {
    return null;
  }
}
