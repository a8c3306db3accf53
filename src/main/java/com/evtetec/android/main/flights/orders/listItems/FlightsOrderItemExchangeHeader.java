/*
 * Renders a clickable header row for the exchange history of one ticket or exchange request,
 * showing a description and an arrow that reflects expansion. bind copies the description and the
 * expansion flag into the views and stores the id in the holder. The row's click listener passes
 * that id to onExchangeHistoryClick. Diffing treats rows with the same id as one item and rebinds
 * when the description or the expansion changes.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;

public class FlightsOrderItemExchangeHeader extends FlightsOrderItem<FlightsOrderItemExchangeHeader.ViewHolderExchangeHeader> {

    private final String description;
    private final String ticketIdOrExchangeRequestId;
    private final boolean isExpanded;

    public FlightsOrderItemExchangeHeader(TicketBackgroundState state, String description,
                                          String ticketIdOrExchangeRequestId, boolean isExpanded) {
        super(state);
        this.description = description;
        this.ticketIdOrExchangeRequestId = ticketIdOrExchangeRequestId;
        this.isExpanded = isExpanded;
    }


    public static ViewHolderExchangeHeader getHolder(View itemView, OnFlightsOrderActionListener listener) {
        return new ViewHolderExchangeHeader(itemView, listener);
    }

    @Override
    public void bind(ViewHolderExchangeHeader viewHolder) {
        super.bind(viewHolder);
        viewHolder.text.setText(description);
        // The arrow's selected state mirrors isExpanded; areContentsTheSame compares that flag, so
        // toggling it triggers a rebind.
        viewHolder.arrow.setSelected(isExpanded);

        viewHolder.setTicketIdOrExchangeRequestId(ticketIdOrExchangeRequestId);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderExchangeHeader, OnFlightsOrderActionListener> anotherItem) {
        // Identity is the id string alone; the cast assumes the other item is also an exchange
        // header.
        return ticketIdOrExchangeRequestId.equals(((FlightsOrderItemExchangeHeader) anotherItem).ticketIdOrExchangeRequestId);
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderExchangeHeader, OnFlightsOrderActionListener> anotherItem) {
        // Any throwable, such as from a failed cast or a null description, yields false, so the
        // row is treated as changed and rebound.
        try {
            return description.equals(((FlightsOrderItemExchangeHeader) anotherItem).description)
                    && isExpanded == ((FlightsOrderItemExchangeHeader) anotherItem).isExpanded;
        }catch (Throwable e){
            return false;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_exchange_header;
    }

    public static class ViewHolderExchangeHeader extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final TextView text;
        private final ImageView arrow;
        /**
         * Set on every bind, so a click on a recycled row reports the id of the row now shown.
         */
        private String ticketIdOrExchangeRequestId;

        private ViewHolderExchangeHeader(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);
            text = itemView.findViewById(R.id.flights_order_ac_list_item_exchange_header_text);
            arrow = itemView.findViewById(R.id.flights_order_ac_list_item_exchange_header_icon_arrow);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        getListener().onExchangeHistoryClick(ticketIdOrExchangeRequestId);
                    }
                }
            });
        }

        public void setTicketIdOrExchangeRequestId(String ticketIdOrExchangeRequestId) {
            this.ticketIdOrExchangeRequestId = ticketIdOrExchangeRequestId;
        }
    }
}
