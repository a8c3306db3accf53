/*
 * Shows an order status as a single text row whose inflated root is itself the TextView. Rows
 * match by their text, and a match always counts as unchanged content, so list updates only insert
 * or remove these rows and never rebind them.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class FlightsOrderItemStatus extends FlightsOrderItem<FlightsOrderItemStatus.ViewHolderStatus> {

    private CharSequence statusText;

    public FlightsOrderItemStatus(CharSequence statusText) {
        super(null);
        this.statusText = statusText;
    }

    public static ViewHolderStatus getHolder(View view) {
        return new ViewHolderStatus(view);
    }

    @Override
    public void bind(ViewHolderStatus holder) {
        super.bind(holder);
        holder.text.setText(statusText);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderStatus, OnFlightsOrderActionListener> item) {
        FlightsOrderItemStatus statusItem = (FlightsOrderItemStatus) item;
        // Compares string forms, so a String and a styled text with the same characters are
        // treated as the same row.
        return statusText.toString().equals(statusItem.statusText.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderStatus, OnFlightsOrderActionListener> item) {
        // The content is only the text, which areItemsTheSame has already compared.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_status;
    }

    public static class ViewHolderStatus extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        final TextView text;

        private ViewHolderStatus(View itemView) {
            super(itemView, null);
            // The layout root must be a TextView, because the cast throws otherwise.
            text = (TextView) itemView;
        }
    }
}
