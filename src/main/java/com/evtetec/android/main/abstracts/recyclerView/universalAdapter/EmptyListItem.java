/*
 * Placeholder list item that carries only an id and shows the empty_list_item layout exactly as
 * inflated. Its bind does nothing.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import android.view.View;

import com.evtetec.android.R;

public class EmptyListItem extends RecyclerUniversalItem<EmptyListItem.ViewHolderEmptyItem> {

  public static final int VIEW_TYPE = R.layout.empty_list_item;

  private final String id;

  public EmptyListItem(String id) {
    this.id = id;
  }

  public static ViewHolderEmptyItem getHolder(View v) {
    return new ViewHolderEmptyItem(v);
  }

  @Override
  public String getItemId() {
    return id;
  }

  @Override
  public boolean areContentsTheSame(RecyclerUniversalItem item) {
    // Any compared item is reported as having the same contents.
    return true;
  }

  /**
   * Nothing to bind, so the layout stays as inflated.
   */
  @Override
  protected void bind(ViewHolderEmptyItem holder) {

  }

  @Override
  public int getItemViewType() {
    return R.layout.empty_list_item;
  }


  public static class ViewHolderEmptyItem extends RecyclerUniversalViewHolder {

    /**
     * Private, so holders are created only through getHolder.
     */
    private ViewHolderEmptyItem(View v) {
      super(v);
    }
  }
}
