/*
 * Shows a paid ticket exchange for one passenger's ticket: the passenger name, the ticket number
 * and the payment date. The item's date and the shown date both come from the ticket's paid
 * exchange request, so the ticket must have one. bind builds its strings from resources of the
 * application context, reached through the App singleton rather than a passed-in context. The
 * holder only looks up the three text views.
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

public class ChatMessageItemTicketExchangePaid extends ChatMessageItem<ChatMessageItemTicketExchangePaid.ViewHolderExchangePaid> {

    private FlightsOrderData.Ticket ticket;

    public ChatMessageItemTicketExchangePaid(FlightsOrderData.Ticket ticket) {
        // paidExchangeRequest() must be non-null here, or construction throws.
        super(ticket.paidExchangeRequest().paymentDateTime());
        this.ticket = ticket;
    }

    public static ViewHolderExchangePaid getHolder(View v, OnChatMessageItemListener listener) {
        return new ViewHolderExchangePaid(v, listener);
    }

    @Override
    protected void bind(ViewHolderExchangePaid holder) {
        // The last name comes first, joined to the first name by a single space.
        holder.name.setText(ticket.passenger().lastName() + " " + ticket.passenger().firstName());
        StringBuilder ticketNumber = new StringBuilder();
        Context context = App.Companion.getInstance().getApplicationContext();
        // With an actual ticket number, the line is the label, the localized number sign and the
        // number, separated by spaces. Without one, only the no-number label is shown.
        if (ticket.getActualTicketNumber() != null) {
            ticketNumber.append(context.getString(R.string.label_order_ticket_number))
                    .append(" ").append(context.getString(R.string.text_number_localized))
                    .append(" ").append(ticket.getActualTicketNumber());
        } else {
            ticketNumber.append(context.getString(R.string.label_no_ticket_number));
        }
        holder.ticketNumber.setText(ticketNumber.toString());
        StringBuilder date = new StringBuilder();
        // The date line is the exchange-date label, a colon and a space, then the payment time
        // converted with the current time zone in the default human date format.
        date.append(context.getString(R.string.text_ticket_exchange_date)).append(": ")
                .append(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(ticket.paidExchangeRequest().paymentDateTime(),
                        TimeAkaJava8.CustomLocaleFormat.human_format_date_default));
        holder.date.setText(date.toString());
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderExchangePaid, OnChatMessageItemListener> item) {
        // Items match when their paid exchange requests have equal ids; the cast assumes the other
        // item is of the same type.
        return ticket.paidExchangeRequest().id().equals(((ChatMessageItemTicketExchangePaid) item).ticket.paidExchangeRequest().id());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderExchangePaid, OnChatMessageItemListener> item) {
        // Once two items match, their content always counts as unchanged.
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_ticket_exchange_paid;
    }

    public static class ViewHolderExchangePaid extends RecyclerViewHolder<OnChatMessageItemListener> {

        private TextView date;

        private TextView name;

        private TextView ticketNumber;

        private ViewHolderExchangePaid(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            date = (TextView) v.findViewById(R.id.chat_ac_list_item_ticket_exchange_paid_text_date);
            name = (TextView) v.findViewById(R.id.chat_ac_list_item_ticket_exchange_paid_text_name);
            ticketNumber = (TextView) v.findViewById(R.id.chat_ac_list_item_ticket_exchange_paid_text_number);
        }
    }

}
