/*
 * Shows a plain text row in the flight order list. Rows are matched by the string form of their
 * text. Contents always compare equal, so a matched label is never rebound by the diff. The holder
 * uses the item view itself as the text view and has no click listener.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsOrderItemLabel
        extends FlightsOrderItem<FlightsOrderItemLabel.ViewHolderSubStatus> {

    private CharSequence subStatusText;


    public FlightsOrderItemLabel(TicketBackgroundState state, CharSequence subStatusText) {
        super(state);
        this.subStatusText = subStatusText;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_label;
    }

    public static ViewHolderSubStatus getHolder(View view) {
        return new ViewHolderSubStatus(view);
    }

    @Override
    public void bind(ViewHolderSubStatus holder) {
        super.bind(holder);
        holder.text.setText(subStatusText);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderSubStatus, OnFlightsOrderActionListener> item) {
        // Compares the string form because CharSequence implementations such as spanned text need
        // not define content equality.
        return subStatusText.toString().equals(((FlightsOrderItemLabel) item).subStatusText.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderSubStatus, OnFlightsOrderActionListener> item) {
        return true;
    }


    public static class ViewHolderSubStatus
            extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        final TextView text;

        private ViewHolderSubStatus(View view) {
            super(view, null);
            // The layout's root view must itself be a TextView, or this cast throws
            // ClassCastException.
            text = (TextView) itemView;
        }
    }
}
