/*
 * Shows a tappable attention row for unpaid items that carries a single integer, countFromBottom.
 * bind copies the count into the recycled holder. The holder's whole-row click listener passes
 * that count to onAttentionUnpaidClick when a listener is present. In diffing, any two such items
 * are the same row, and the row changes only when the counts differ.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class FlightsOrderItemAdditionalServicesRemainingUnpaid extends FlightsOrderItem<FlightsOrderItemAdditionalServicesRemainingUnpaid.ViewHolderAdditionalServicesRemainingUnpaid> {

    /**
     * Passed to the listener unchanged; this class never reads or changes its value.
     */
    private int countFromBottom;

    public FlightsOrderItemAdditionalServicesRemainingUnpaid(int countFromBottom) {
        // The row has no ticket background state, so the superclass gets null.
        super(null);
        this.countFromBottom = countFromBottom;
    }

    public static ViewHolderAdditionalServicesRemainingUnpaid getHolder(View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
        return new ViewHolderAdditionalServicesRemainingUnpaid(view, listener);
    }

    @Override
    protected void bind(ViewHolderAdditionalServicesRemainingUnpaid holder) {
        super.bind(holder);
        holder.setCountFromBottom(countFromBottom);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAdditionalServicesRemainingUnpaid, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        // Always true, so any two items of this type are the same row; a different count then
        // shows up through areContentsTheSame as a change to that row.
        return true;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAdditionalServicesRemainingUnpaid, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        // The cast expects other to be an item of this same type.
        FlightsOrderItemAdditionalServicesRemainingUnpaid item = (FlightsOrderItemAdditionalServicesRemainingUnpaid) other;
        if (countFromBottom == item.countFromBottom) {
            return true;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_attention_unpaid;
    }

    public static class ViewHolderAdditionalServicesRemainingUnpaid extends RecyclerViewHolder<FlightsOrderItem.OnFlightsOrderActionListener> {

        private int countFromBottom;

        private ViewHolderAdditionalServicesRemainingUnpaid(View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
            super(view, listener);
            // The listener is attached once and reads the field at tap time, so a recycled holder
            // reports the count from its latest bind, not from the item it was created for.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        getListener().onAttentionUnpaidClick(countFromBottom);
                    }
                }
            });
        }

        public void setCountFromBottom(int countFromBottom) {
            this.countFromBottom = countFromBottom;
        }
    }
}
