/*
 * Confirmation row showing one piece of text; bind copies the stored text into the holder's single
 * text view.
 */
package com.evtetec.android.main.exchanges.pay.beans;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class FlightsConfirmItemLabel extends
    FlightsConfirmItem<FlightsConfirmItemLabel.ViewHolderConfirmItemLabel> {
  
  /**
   * Kept as a CharSequence so that styled text can be passed in and set on the view.
   */
  private final CharSequence message;
  
  /**
   * Uses the base constructor with no ticket state.
   */
  public FlightsConfirmItemLabel(CharSequence message) {
    this.message = message;
  }
  
  /**
   * Holder for the LABEL layout, created without an action listener.
   */
  public static ViewHolderConfirmItemLabel getHolder(View view) {
    return new ViewHolderConfirmItemLabel(view, null);
  }
  
  @Override
  protected int getLayoutId() {
    return LABEL;
  }
  
  @Override
  protected void bind(ViewHolderConfirmItemLabel holder) {
    super.bind(holder);
    
    holder.message.setText(message);
  }
  
  public static class ViewHolderConfirmItemLabel
      extends RecyclerViewHolder<RecyclerItem.OnRecyclerViewActionListener> {
    
    private final TextView message;
    
    public ViewHolderConfirmItemLabel(View itemView, RecyclerItem.OnRecyclerViewActionListener listener) {
      super(itemView, listener);
      message = itemView.findViewById(R.id.pay_for_exchange_confirm_ac_item_label_text);
    }
  }
}
