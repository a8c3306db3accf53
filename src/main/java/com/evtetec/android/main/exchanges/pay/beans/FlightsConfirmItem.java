/*
 * Base type for the rows of the exchange payment confirmation list. There are three row kinds,
 * each keyed by a layout resource id. getViewHolder turns a layout id into the matching holder,
 * and each subclass returns the same constant from getLayoutId, so a row and its holder meet
 * through these ids. Rows are compared by identity only.
 */
package com.evtetec.android.main.exchanges.pay.beans;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewItemWithTicketBackground;
import com.evtetec.android.main.beans.TicketBackgroundState;

public abstract class FlightsConfirmItem<T extends RecyclerViewHolder<RecyclerItem.OnRecyclerViewActionListener>>
    extends RecyclerViewItemWithTicketBackground<T, RecyclerItem.OnRecyclerViewActionListener> {
  
  public static final int DIRECTION = R.layout.pay_for_exchange_confirm_ac_item_direction;
  public static final int LABEL = R.layout.pay_for_exchange_confirm_ac_item_label;
  public static final int PASSENGER = R.layout.pay_for_exchange_confirm_ac_item_passenger;
  
  /**
   * Any id other than the three constants yields null. Holders are created with no action
   * listener.
   */
  public static RecyclerViewHolder<RecyclerItem.OnRecyclerViewActionListener> getViewHolder(
      int layoutId, View view) {
    switch (layoutId) {
      case DIRECTION:
        return FlightsConfirmItemDirection.getHolder(view);
      case LABEL:
        return FlightsConfirmItemLabel.getHolder(view);
      case PASSENGER:
        return FlightsConfirmItemPassenger.getHolder(view);
    }
    return null;
  }
  
  public FlightsConfirmItem(TicketBackgroundState ticketState) {
    super(ticketState);
  }
  
  /**
   * Rows built this way pass a null ticket state to the superclass; the label and passenger rows
   * use this constructor.
   */
  public FlightsConfirmItem() {
    super(null);
  }

  /**
   * The confirmation list is built once; a row is only ever the same as itself.
   */
  @Override
  public boolean areItemsTheSame(RecyclerItem<T, RecyclerItem.OnRecyclerViewActionListener> item) {
    return this == item;
  }

  /**
   * Identity again, so another instance holding equal data still counts as changed content.
   */
  @Override
  public boolean areContentsTheSame(RecyclerItem<T, RecyclerItem.OnRecyclerViewActionListener> item) {
    return this == item;
  }
}
