/*
 * List item that draws a single divider view as described by its DividerItemData. The holder's
 * divider is the inflated root view itself. bind gives it full-width layout params with the data's
 * height and margins, then applies the data's color and elevation.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evtetec.android.R;

public class DividerListItem extends RecyclerUniversalItem<DividerListItem.ViewHolderDivider> {
  /**
   * The same layout id that getItemViewType returns; the adapter inflates that id directly.
   */
  public static final int VIEW_TYPE = R.layout.divider_list_item;

  private final String id;
  private final DividerItemData data;

  public DividerListItem(String id, DividerItemData data) {
    this.id = id;
    this.data = data;
  }

  public static ViewHolderDivider getHolder(View v) {
    return new ViewHolderDivider(v);
  }

  @Override
  protected void bind(ViewHolderDivider holder) {
    // Width matches the parent, and the height comes from the data in pixels.
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, data.height());
    params.leftMargin = data.marginLeft();
    params.rightMargin = data.marginRight();

    holder.divider.setLayoutParams(params);
    holder.divider.setBackgroundColor(data.backgroundColor());
    holder.divider.setElevation(data.elevation());
  }

  @Override
  public String getItemId() {
    return id;
  }

  @Override
  public boolean areContentsTheSame(RecyclerUniversalItem item) {
    // Reports equal contents for any other item, even one carrying different DividerItemData.
    return true;
  }

  @Override
  public int getItemViewType() {
    return R.layout.divider_list_item;
  }

  public static class ViewHolderDivider extends RecyclerUniversalViewHolder {

    private final View divider;

    /**
     * Private, so holders are created only through getHolder.
     */
    private ViewHolderDivider(View v) {
      super(v);
      this.divider = itemView;
    }
  }
}
