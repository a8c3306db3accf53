/*
 * Shows an order sub-status as a text row that the user can tap to expand or collapse. The
 * inflated root is itself the TextView. Rows match by text, and matching rows are always treated
 * as unchanged.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;

public class FlightsOrderItemSubStatus extends FlightsOrderItem<FlightsOrderItemSubStatus.ViewHolderSubStatus> {

    private CharSequence subStatusText;

    public FlightsOrderItemSubStatus(CharSequence subStatusText) {
        super(null);
        this.subStatusText = subStatusText;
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
        FlightsOrderItemSubStatus subStatusItem = (FlightsOrderItemSubStatus) item;
        // Matches by string form, so text with the same characters counts as the same row whatever
        // its CharSequence type.
        return subStatusText.toString().equals(subStatusItem.subStatusText.toString());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderSubStatus, OnFlightsOrderActionListener> item) {
        // The text is the only content, and areItemsTheSame has already compared it.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_sub_status;
    }

    public static class ViewHolderSubStatus extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        final TextView text;

        private ViewHolderSubStatus(View itemView) {
            super(itemView, null);
            // The layout root must be a TextView, because the cast throws otherwise.
            text = (TextView) itemView;
            // Tapping toggles between the collapsed (6 lines) and the full text
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With the limit at 6, a tap lifts it to Integer.MAX_VALUE. Any other current
                    // limit, including the unlimited one, becomes 6 on the next tap.
                    text.setMaxLines((text.getMaxLines() == 6) ? Integer.MAX_VALUE : 6);
                }
            });
        }
    }
}
