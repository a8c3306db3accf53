/*
 * Shows a successful ticket exchange as a ticket number line and an exchange date line. The ticket
 * decides the item's identity and whether a number is shown. The success exchange request supplies
 * the date, the number text and the content comparison. Strings come from the application context,
 * reached through the App singleton.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

public class ChatMessageItemTicketExchangeSuccess extends ChatMessageItem<ChatMessageItemTicketExchangeSuccess.ViewHolderExchangeSuccess> {

    private final FlightsOrderData.Ticket ticket;

    private final FlightsOrderData.SuccessExchangeRequest successExchangeRequest;

    public ChatMessageItemTicketExchangeSuccess(FlightsOrderData.Ticket ticket, FlightsOrderData.SuccessExchangeRequest successExchangeRequest) {
        // The item's date is the successful exchange's payment time, not any time on the ticket.
        super(successExchangeRequest.paymentDateTime());
        this.ticket = ticket;
        this.successExchangeRequest = successExchangeRequest;
    }

    public static ViewHolderExchangeSuccess getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderExchangeSuccess(v, listener);
    }

    @Override
    protected void bind(ViewHolderExchangeSuccess holder) {
        StringBuilder ticketNumber = new StringBuilder();
        Context context = App.Companion.getInstance().getApplicationContext();
        // The branch is chosen by the ticket's actual number, but the number written is the one on
        // the success request. For example, a ticket with an actual number shows the label, the
        // number sign and successExchangeRequest.ticketNumber().
        if (ticket.getActualTicketNumber() != null) {
            ticketNumber.append(context.getString(R.string.label_order_ticket_number))
                    .append(" ").append(context.getString(R.string.text_number_localized))
                    .append(" ").append(successExchangeRequest.ticketNumber());
        } else {
            ticketNumber.append(context.getString(R.string.label_no_ticket_number));
        }
        holder.ticketNumber.setText(ticketNumber.toString());
        StringBuilder date = new StringBuilder();
        // Built like the paid item's date line: the label, a colon and a space, then the payment
        // time in the current time zone and the default human date format.
        date.append(context.getString(R.string.text_ticket_exchange_date)).append(": ")
                .append(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(successExchangeRequest.paymentDateTime(),
                        TimeAkaJava8.CustomLocaleFormat.human_format_date_default));
        holder.date.setText(date.toString());
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderExchangeSuccess, OnChatMessageItemListener> item) {
        // Identity is the ticket id, so two successful exchanges for the same ticket count as one
        // item whose content differs.
        return ticket.id().equals(((ChatMessageItemTicketExchangeSuccess)item).ticket.id());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderExchangeSuccess, OnChatMessageItemListener> item) {
        // Content matches when the success requests have equal ids.
        return successExchangeRequest.id().equals(((ChatMessageItemTicketExchangeSuccess)item).successExchangeRequest.id());
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_ticket_exchange_success;
    }

    public static class ViewHolderExchangeSuccess extends RecyclerViewHolder<OnChatMessageItemListener> {

        private TextView date;

        private TextView ticketNumber;

        /**
         * Only the date and number views are looked up; this holder shows no passenger name.
         */
        private ViewHolderExchangeSuccess(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            date = (TextView) v.findViewById(R.id.chat_ac_list_item_ticket_exchange_success_text_date);
            ticketNumber = (TextView) v.findViewById(R.id.chat_ac_list_item_ticket_exchange_success_text_number);
        }
    }

}
