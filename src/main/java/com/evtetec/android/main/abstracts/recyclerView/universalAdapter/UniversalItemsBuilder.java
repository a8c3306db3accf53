/*
 * Base class for objects that produce the item list for the universal adapter, along with layout
 * hints. The defaults are one span, a span size of 1, no top space and vertical orientation. The
 * list is created lazily by the subclass on the first getItems call and cached until it is cleared
 * or replaced. getViewHolder maps a layout id to its holder; this base class maps only the
 * colored-space layout.
 */
package com.evtetec.android.main.abstracts.recyclerView.universalAdapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.evtetec.android.R;
import com.evtetec.android.common.views.ListItemColoredSpace;

import java.util.ArrayList;

public abstract class UniversalItemsBuilder {
  private ArrayList<RecyclerUniversalItem> mTempList;
  protected final Context context;

  public UniversalItemsBuilder(Context context) {
    this.context = context;
  }

  protected abstract ArrayList<RecyclerUniversalItem> createNewListItems();

  public boolean getLayoutManager() {
    return true;
  }

  public int getSpansCount() {
    return 1;
  }

  public int getSpanSizeForViewType(int viewType) {
    return 1;
  }

  public int getTopSpaceHeight(int parentHeight) {
    return 0;
  }

  public int getLinearLayoutManagerOrientation() {
    return LinearLayout.VERTICAL;
  }

  /**
   * Only the first call, or the first after clearTempList, calls createNewListItems. Later calls
   * return the same list object, so changes made to it persist.
   */
  public final ArrayList<RecyclerUniversalItem> getItems() {
    if (mTempList == null) {
      mTempList = createNewListItems();
    }
    return mTempList;
  }

  public final int getCreatedItemsCount() {
    // Does not trigger creation, so it returns 0 until getItems has run.
    return mTempList != null ? mTempList.size() : 0;
  }

  protected final void clearTempList() {
    mTempList = null;
  }

  protected final void updateTempList(ArrayList<RecyclerUniversalItem> mTempList) {
    this.mTempList = mTempList;
  }

  protected final String getString(int rId) {
    return context.getString(rId);
  }

  public RecyclerUniversalViewHolder getViewHolder(int layoutResId, View v) {
    switch (layoutResId) {
      case R.layout.list_item_colored_space:
        return ListItemColoredSpace.getHolder(v);
    }

    // Returns null for any layout id not handled here.
    return null;
  }

  /**
   * The blank item is a ListItemColoredSpace with the given height in pixels, matching the layout
   * that getViewHolder handles.
   */
  protected final RecyclerUniversalItem getEmptyView(String id, int heightInPx){
    return new ListItemColoredSpace(id, heightInPx);
  }
}
