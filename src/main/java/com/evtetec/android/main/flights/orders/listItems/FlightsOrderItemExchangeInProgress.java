/*
 * Renders one ticket whose exchange is in progress: the passenger's name, the ticket number, a
 * time-limit or status text, and either a pay button or a paid label. The item holds the ticket
 * and the preformatted texts; bind fills the views and hands the ticket to the holder. The
 * holder's pay button listener then passes that ticket to onPayForExchangeClick. Rows are matched
 * by ticket id and rebound when the ticket or the background state differs.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

public class FlightsOrderItemExchangeInProgress extends FlightsOrderItem<FlightsOrderItemExchangeInProgress.ViewHolderExchangeInProgress> {

    private final FlightsOrderData.Ticket ticket;
    /**
     * This and ticketNumber arrive preformatted from the caller and are not compared in
     * areContentsTheSame, so diffing sees a change only through ticket or state.
     */
    private final CharSequence timeLimitOrStatus;
    private final CharSequence ticketNumber;

    public FlightsOrderItemExchangeInProgress(TicketBackgroundState state, FlightsOrderData.Ticket ticket, CharSequence timeLimitOrStatus, CharSequence ticketNumber) {
        super(state);
        this.ticket = ticket;
        this.timeLimitOrStatus = timeLimitOrStatus;
        this.ticketNumber = ticketNumber;
    }

    public static ViewHolderExchangeInProgress getHolder(View itemView, OnFlightsOrderActionListener listener) {
        return new ViewHolderExchangeInProgress(itemView, listener);
    }

    @Override
    public void bind(ViewHolderExchangeInProgress viewHolder) {
        super.bind(viewHolder);
        // The last name goes on its own line, then the first and middle names on the second line
        // separated by a space; String.format prints a null part as the text null.
        viewHolder.textName.setText(String.format("%s\n%s %s",
                ticket.passenger().lastName(),
                ticket.passenger().firstName(),
                ticket.passenger().middleName()
        ));
        viewHolder.textNumber.setText(ticketNumber);
        viewHolder.textState.setText(timeLimitOrStatus);

        // A pending exchange request awaiting payment shows the pay button, otherwise the paid
        // label shows. Both views are set in each branch because a recycled holder keeps the
        // previous row's visibility.
        if(ticket.waitingForPaymentExchangeRequest() != null){
            viewHolder.buttonPay.setVisibility(View.VISIBLE);
            viewHolder.labelPaid.setVisibility(View.GONE);
        }else{
            viewHolder.labelPaid.setVisibility(View.VISIBLE);
            viewHolder.buttonPay.setVisibility(View.GONE);
        }
        viewHolder.setTicket(ticket);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderExchangeInProgress, OnFlightsOrderActionListener> anotherItem) {
        // Identity is the ticket id; the cast assumes the other item is the same row type.
        return ticket.id().equals(((FlightsOrderItemExchangeInProgress) anotherItem).ticket.id());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderExchangeInProgress, OnFlightsOrderActionListener> anotherItem) {
        // Content changes are detected through Ticket.equals and the background state's equals.
        return ticket.equals(((FlightsOrderItemExchangeInProgress) anotherItem).ticket) && state.equals(((FlightsOrderItemExchangeInProgress) anotherItem).state);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_exchange_in_progress;
    }

    public static class ViewHolderExchangeInProgress extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        /**
         * Not final, because bind replaces it each time so the pay click reports the ticket of the
         * row now shown.
         */
        private FlightsOrderData.Ticket ticket;
        private final TextView textName;
        private final TextView textNumber;
        private final Button buttonPay;
        private final TextView labelPaid;
        private final TextView textState;

        private ViewHolderExchangeInProgress(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);
            textName = itemView.findViewById(R.id.flights_order_ac_list_item_exchange_in_progress_text_name);
            textNumber = itemView.findViewById(R.id.flights_order_ac_list_item_exchange_in_progress_text_ticket_number);
            buttonPay = itemView.findViewById(R.id.flights_order_ac_list_item_exchange_in_progress_button_pay);
            labelPaid = itemView.findViewById(R.id.flights_order_ac_list_item_exchange_in_progress_label_paid);
            textState = itemView.findViewById(R.id.flights_order_ac_list_item_exchange_in_progress_text_state);

            buttonPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getListener() != null){
                        getListener().onPayForExchangeClick(ticket);
                    }
                }
            });
        }

        public void setTicket(FlightsOrderData.Ticket ticket) {
            this.ticket = ticket;
        }
    }
}
