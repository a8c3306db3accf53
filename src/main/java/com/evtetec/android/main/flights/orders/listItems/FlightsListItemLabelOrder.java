/*
 * A list row that shows one caller-supplied text in a view whose root is itself a TextView, with
 * no ticket background state and no click listener. Two rows count as the same item when their
 * texts match as strings, and their contents are always treated as equal.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class FlightsListItemLabelOrder extends FlightsOrderItem<FlightsListItemLabelOrder.ViewHolderStatus> {
    private final CharSequence label;

    public FlightsListItemLabelOrder(CharSequence label) {
        super(null);
        this.label = label;
    }

    public static ViewHolderStatus getHolder(View view) {
        return new ViewHolderStatus(view);
    }

    @Override
    public void bind(ViewHolderStatus holder) {
        super.bind(holder);
        holder.text.setText(label);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderStatus, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        // Expects other to be a FlightsListItemLabelOrder, since the cast throws
        // ClassCastException for any other type; CharSequence values are compared through
        // toString, so a styled and a plain text with the same characters count as the same row.
        return this.label.toString().equals(((FlightsListItemLabelOrder) other).label.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderStatus, OnFlightsOrderActionListener> other) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_list_item_label;
    }

    public static class ViewHolderStatus extends RecyclerViewHolder<OnFlightsOrderActionListener> {
        final TextView text;

        private ViewHolderStatus(View view) {
            super(view, null);
            // The cast requires the root of the inflated layout to be a TextView.
            this.text = (TextView) itemView;
        }
    }
}
