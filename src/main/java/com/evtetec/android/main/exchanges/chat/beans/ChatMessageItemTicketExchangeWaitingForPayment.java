/*
 * Renders a chat entry for a ticket whose exchange request is awaiting payment, showing the
 * passenger name, ticket number, payment deadline and price. A tap on the price hands the ticket
 * to the listener's onPayForExchange. Almost everything shown comes from the ticket's
 * waitingForPaymentExchangeRequest(). That request also gives the item its date through the
 * superclass constructor, and the id and equality used by the two comparison methods. getHolder
 * creates one holder per view, and bind gives it the current ticket, so a later click reports the
 * ticket most recently bound to that view.
 */
package com.evtetec.android.main.exchanges.chat.beans;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

public class ChatMessageItemTicketExchangeWaitingForPayment extends ChatMessageItem<ChatMessageItemTicketExchangeWaitingForPayment.ViewHolderWaitingForPayment> {

    private FlightsOrderData.Ticket ticket;
    /**
     * Only the two-argument constructor assigns this. bind reads it only when the exchange request
     * has no time limit of its own.
     */
    private FlightsOrderData.CartState cartState;

    public ChatMessageItemTicketExchangeWaitingForPayment(FlightsOrderData.Ticket ticket) {
        // The request's creation time becomes the item's date, so
        // waitingForPaymentExchangeRequest() must be non-null when the item is built.
        super(ticket.waitingForPaymentExchangeRequest().createDateTime());
        this.ticket = ticket;
    }

    public ChatMessageItemTicketExchangeWaitingForPayment(FlightsOrderData.Ticket ticket, FlightsOrderData.CartState cartState) {
        super(ticket.waitingForPaymentExchangeRequest().createDateTime());
        this.cartState = cartState;
        this.ticket = ticket;
    }


    public static ViewHolderWaitingForPayment getHolder(View view, OnChatMessageItemListener listener) {
        return new ViewHolderWaitingForPayment(view, listener);
    }

    @Override
    protected void bind(ViewHolderWaitingForPayment holder) {
        // The surname comes first, separated by one space, e.g. "Smith John".
        holder.name.setText(ticket.passenger().lastName() + " " + ticket.passenger().firstName());
        StringBuilder ticketNumberStr = new StringBuilder();
        // Strings are resolved through the application context obtained from App, not through the
        // holder's view.
        Context context = App.Companion.getInstance().getApplicationContext();
        // With no actual ticket number, a single placeholder label is shown. Otherwise the label,
        // a localized number sign and the number are joined by single spaces.
        if (ticket.getActualTicketNumber() == null) {
            ticketNumberStr.append(context.getString(R.string.label_no_ticket_number));
        } else {
            ticketNumberStr.append(context.getString(R.string.label_order_ticket_number))
                    .append(" ")
                    .append(context.getString(R.string.text_number_localized))
                    .append(" ")
                    .append(ticket.getActualTicketNumber());
        }
        holder.ticketNumber.setText(ticketNumberStr.toString());

        StringBuilder limitDate = new StringBuilder();
        // The request's own time limit takes priority. Only when it is null does the deadline fall
        // back to the cart state's timeLimit(), and that path needs the item to have been built
        // with a cart state. Both paths format with the same human-readable pattern in the
        // device's current time zone.
        if (ticket.waitingForPaymentExchangeRequest().timeLimitDateTime() == null) {
            limitDate.append(context.getString(R.string.text_up_to))
                    .append(" ")
                    .append(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(cartState.timeLimit(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time));
        } else {
            limitDate.append(context.getString(R.string.text_up_to))
                    .append(" ")
                    .append(TimeAkaJava8.formatToStringWithAddingCurrentTimeZone(ticket.waitingForPaymentExchangeRequest().timeLimitDateTime(), TimeAkaJava8.CustomLocaleFormat.human_format_date_and_time));
        }


        holder.timeLimit.setText(limitDate.toString());

        AwadSpannableStringBuilder ssb = new AwadSpannableStringBuilder(context);
        // Amount and currency both come from the exchange request, and the builder renders the
        // amount with its currency symbol.
        ssb.appendPriceWithCurrencySymbol(ticket.waitingForPaymentExchangeRequest().amount(), ticket.waitingForPaymentExchangeRequest().currency());
        holder.price.setText(ssb.build());

        // The ticket is stored on the holder so the price click listener can report it.
        holder.setTicket(ticket);
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderWaitingForPayment, OnChatMessageItemListener> item) {
        // Two items are the same when their exchange requests share an id. The cast assumes the
        // other item is also of this class.
        return ticket.waitingForPaymentExchangeRequest().id().equals(((ChatMessageItemTicketExchangeWaitingForPayment) item).ticket.waitingForPaymentExchangeRequest().id());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderWaitingForPayment, OnChatMessageItemListener> item) {
        // Contents match when the two exchange request objects compare equal with equals.
        return ticket.waitingForPaymentExchangeRequest().equals(((ChatMessageItemTicketExchangeWaitingForPayment)item).ticket.waitingForPaymentExchangeRequest());
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat_ac_list_item_ticket_exchange_waiting_for_payment;
    }

    public static class ViewHolderWaitingForPayment extends RecyclerViewHolder<ChatMessageItem.OnChatMessageItemListener> {

        private TextView name;
        private TextView ticketNumber;
        private TextView timeLimit;
        private TextView price;
        /**
         * Holds the ticket from the most recent bind and stays null until bind runs.
         */
        private FlightsOrderData.Ticket ticket;

        public void setTicket(FlightsOrderData.Ticket ticket) {
            this.ticket = ticket;
        }

        private ViewHolderWaitingForPayment(View v, OnChatMessageItemListener listener) {
            super(v, listener);
            name = v.findViewById(R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_name);
            ticketNumber = v.findViewById(R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_number);
            timeLimit = v.findViewById(R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_limit);
            price = v.findViewById(R.id.chat_ac_list_item_ticket_exchange_waiting_for_payment_price);
            // The click does nothing while getListener() returns null. The ticket passed is
            // whatever bind last set on this holder.
            price.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {
                        listener.onPayForExchange(ticket);
                    }
                }
            });
        }
    }
}
