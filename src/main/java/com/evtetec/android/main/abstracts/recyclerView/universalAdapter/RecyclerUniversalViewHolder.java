/*
 * Base view holder that routes clicks on chosen child views to onItemWithVisiblePositionClick,
 * passing the clicked view's id. A click is passed on only while the holder is still bound to an
 * adapter position. Holders built with isOutOfRecycleView set to true skip that check and always
 * pass clicks on. It also gives access to the item view's context and resource colors.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evtetec.core.common.utils.CommonUtils;

public abstract class RecyclerUniversalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  /**
   * True for holders used outside a RecyclerView, where no adapter position exists to check.
   */
  private final boolean isOutOfRecycleView;

  public RecyclerUniversalViewHolder(View itemView) {
    super(itemView);
    isOutOfRecycleView = false;
  }

  public RecyclerUniversalViewHolder(View itemView, boolean isOutOfRecycleView) {
    super(itemView);
    this.isOutOfRecycleView = isOutOfRecycleView;
  }

  public boolean canHandleClick() {
    // NO_POSITION means the holder is no longer tied to an adapter item, so the click is logged as
    // a warning and ignored.
    if (!isOutOfRecycleView && getAdapterPosition() == RecyclerView.NO_POSITION) {
      CommonUtils.logW("UnsupportedAction", "Клик по элементу, который уже ушёл с экрана");
      return false;
    }
    return true;
  }

  /**
   * Every id must name a view inside itemView; otherwise findViewById returns null and
   * setOnClickListener throws.
   */
  protected void setClickListenerToViewsViewVisiblePosition(@IdRes int... rIds) {
    for (int rId : rIds) {
      itemView.findViewById(rId).setOnClickListener(this);
    }
  }

  @Override
  public void onClick(View v) {
    if (canHandleClick()) {
      onItemWithVisiblePositionClick(v.getId());
    }
  }

  /**
   * Default does nothing; subclasses override it to react to the view id.
   */
  protected void onItemWithVisiblePositionClick(int rId) {
    //do nothing
  }

  public final Context getContext() {
    return itemView.getContext();
  }

  public final int getColorFromResources(int rId) {
    return getContext().getResources().getColor(rId);
  }

}
