/*
 * Renders one passenger ticket row of a flights order in one of two modes fixed at construction.
 * NORMAL shows gender and receipt icons plus clickable ticket and reservation numbers, while
 * SELECT_TICKET shows a checkbox and makes the whole row clickable for picking tickets. Items are
 * immutable, so toggling a check produces a new item through getChangedItemCheckedState. The diff
 * methods match rows by ticket id and then compare mode-specific content, and in select mode a
 * payload makes a rebind touch only the checkbox. The holder keeps the id and numbers from bind,
 * and its click listeners pass those to the listener.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.List;

public class FlightsOrderItemPassenger extends FlightsOrderItem<FlightsOrderItemPassenger.ViewHolderPassenger> {

    /**
     * Marks a change of check state only; bindWithPayload finds it with List.contains, which
     * compares by equals.
     */
    private final static String PAYLOAD_UPDATE_CHECK_STATE = "payload_update_check_state";

    private final FlightsOrderData.Ticket ticket;
    private final boolean isChecked;
    private final FlightsOrderActivity.Mode currentMode;
    private final Context context;

    public FlightsOrderItemPassenger(TicketBackgroundState ticketBackgroundState, Context context, FlightsOrderData.Ticket ticket) {
        super(ticketBackgroundState);
        this.ticket = ticket;
        this.context = context;
        isChecked = false;
        currentMode = FlightsOrderActivity.Mode.NORMAL;
    }

    public FlightsOrderItemPassenger(TicketBackgroundState ticketBackgroundState, Context context, FlightsOrderData.Ticket ticket, boolean isChecked) {
        super(ticketBackgroundState);
        this.ticket = ticket;
        this.context = context;
        this.isChecked = isChecked;
        currentMode = FlightsOrderActivity.Mode.SELECT_TICKET;
    }

    /**
     * Always builds a SELECT_TICKET item with the opposite check state, even when called on a
     * NORMAL item; this item is left unchanged.
     */
    public FlightsOrderItemPassenger getChangedItemCheckedState() {
        return new FlightsOrderItemPassenger(state, context, ticket, !isChecked);
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final String getTicketId() {
        return ticket.id();
    }


    public static ViewHolderPassenger getHolder(View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
        return new ViewHolderPassenger(view, listener);
    }

    @Override
    protected void bind(final ViewHolderPassenger holder) {
        super.bind(holder);

        // For last name L, first name F and middle name M the text is "L", a line break, then "F
        // M".
        holder.textName.setText(String.format("%s\n%s %s", ticket.passenger().lastName(), ticket.passenger().firstName(), ticket.passenger().middleName()));

        // One builder serves both the ticket-number text and, in NORMAL mode, the reservation
        // text, so it is cleared before the second use.
        final AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        final String number = ticket.getActualTicketNumber();

        // Set on every bind so that row and receipt clicks report the ticket this recycled holder
        // currently shows.
        holder.setTicketId(ticket.id());
        switch (currentMode) {
            case SELECT_TICKET:
                // The row is enabled only in this mode; NORMAL disables it, so the row click
                // listener that reports onCheckPassenger does not fire there.
                holder.itemView.setEnabled(true);
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(isChecked);
                holder.iconGender.setVisibility(View.GONE);

                holder.iconReceipt.setVisibility(View.GONE);

                // Here the ticket number is always disabled and never underlined, unlike NORMAL
                // mode.
                holder.textTicketNumber.setEnabled(false);
                if (number != null) {
                    builder.append(R.string.label_order_ticket_number).space().append(R.string.text_number_localized).space()
                            .append(number).unsetAll();
                    holder.setTicketNumber(number);
                } else {
                    builder.append(R.string.label_no_ticket_number);
                }
                holder.textTicketNumber.setText(builder.build());

                holder.textReservationNumber.setVisibility(View.GONE);
                break;
            case NORMAL:
                holder.itemView.setEnabled(false);
                holder.checkBox.setVisibility(View.GONE);
                holder.iconGender.setVisibility(View.VISIBLE);
                holder.iconGender.setImageResource(ticket.passenger().gender().getImageRes());

                holder.iconReceipt.setVisibility(View.VISIBLE);
                // Selected state marks whether the ticket has a receipt; the icon stays visible
                // either way.
                holder.iconReceipt.setSelected(ticket.receipt() != null);

                // Only an existing ticket number is underlined and enables the text, so
                // onTicketNumberClick fires only when there is a number to report.
                if (number != null) {
                    builder.append(R.string.label_order_ticket_number).space().append(R.string.text_number_localized).space()
                            .setUnderline().append(number).unsetAll();
                    holder.setTicketNumber(number);
                    holder.textTicketNumber.setEnabled(true);

                } else {
                    builder.append(R.string.label_no_ticket_number);
                    holder.textTicketNumber.setEnabled(false);
                }
                holder.textTicketNumber.setText(builder.build());

                if (ticket.receipt() != null) {
                    // Without clearing, the reservation text would begin with the ticket-number
                    // text built above.
                    builder.clear();
                    builder.append(R.string.text_order_hotel_reservation_number).space();
                    // A receipt without a vendor reservation number still shows the line, with a
                    // no-information label and the text disabled.
                    if (ticket.receipt().vendorReservationNumber() != null) {
                        builder.setUnderline().append(ticket.receipt().vendorReservationNumber()).unset();
                        holder.setReservationNumber(ticket.receipt().vendorReservationNumber());
                        holder.textReservationNumber.setEnabled(true);
                    } else {
                        builder.append(R.string.label_no_information);
                        holder.textReservationNumber.setEnabled(false);
                    }
                    holder.textReservationNumber.setText(builder.build());
                    holder.textReservationNumber.setVisibility(View.VISIBLE);

                } else {
                    holder.textReservationNumber.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem oldItem) {
        // Identity is the ticket id alone, so the same ticket in either mode counts as the same
        // item; oldItem must be a FlightsOrderItemPassenger.
        return ticket.id().equals(((FlightsOrderItemPassenger) oldItem).ticket.id());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem oldItem) {
        // A mode change always counts as changed content; within SELECT_TICKET only the check
        // state is compared, and within NORMAL the whole ticket through its equals.
        return  currentMode == ((FlightsOrderItemPassenger) oldItem).currentMode &&
                (currentMode == FlightsOrderActivity.Mode.SELECT_TICKET
                        ? isChecked == ((FlightsOrderItemPassenger) oldItem).isChecked
                        : ticket.equals(((FlightsOrderItemPassenger) oldItem).ticket));
    }

    @Override
    public Object getPayload(RecyclerItem<ViewHolderPassenger, OnFlightsOrderActionListener> oldItem) {
        // The check-state payload is returned only when both old and new items are in
        // SELECT_TICKET; any other pair falls back to the superclass payload.
        return (currentMode == FlightsOrderActivity.Mode.SELECT_TICKET) && (currentMode == ((FlightsOrderItemPassenger) oldItem).currentMode) ? PAYLOAD_UPDATE_CHECK_STATE : super.getPayload(oldItem);
    }

    @Override
    protected void bindWithPayload(ViewHolderPassenger holder, List<Object> payloads) {
        // Only the checkbox is updated, leaving texts and icons from the earlier full bind in
        // place.
        if (payloads.contains(PAYLOAD_UPDATE_CHECK_STATE)) {
            holder.checkBox.setChecked(isChecked);
        } else {
            super.bindWithPayload(holder, payloads);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_passenger;
    }

    public static class ViewHolderPassenger extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final CheckBox checkBox;
        private final ImageView iconGender;
        private final TextView textName;
        private final ImageView iconReceipt;
        private final TextView textTicketNumber;
        private final TextView textReservationNumber;

        /**
         * Filled during bind and read when a click happens, so listeners attached once in the
         * constructor report the values last set for this holder.
         */
        private String ticketId;
        private String ticketNumber;
        private String reservationNumber;

        private ViewHolderPassenger(View view, OnFlightsOrderActionListener listener) {
            super(view, listener);
            checkBox = view.findViewById(R.id.flights_order_ac_list_item_passenger_checkbox);
            iconGender = view.findViewById(R.id.flights_order_ac_list_item_passenger_icon_gender);
            textName = view.findViewById(R.id.flights_order_ac_list_item_passenger_text_name);
            iconReceipt = view.findViewById(R.id.flights_order_ac_list_item_passenger_icon_receipt);
            textTicketNumber = view.findViewById(R.id.flights_order_ac_list_item_passenger_text_ticket_number);
            textReservationNumber = view.findViewById(R.id.flights_order_ac_list_item_passenger_text_reservation_number);
            // Each listener is checked for null at click time because the holder may be built
            // without one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null)
                        getListener().onCheckPassenger(ticketId);
                }
            });

            iconReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null)
                        getListener().onReceiptClick(ticketId);
                }
            });
            textTicketNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null)
                        getListener().onTicketNumberClick(textTicketNumber, ticketNumber);
                }
            });

            textReservationNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null)
                        getListener().onReservationNumberClick(textReservationNumber, reservationNumber);
                }
            });
        }

        public void setTicketId(String ticketId) {
            this.ticketId = ticketId;
        }

        public void setTicketNumber(String ticketNumber) {
            this.ticketNumber = ticketNumber;
        }

        public void setReservationNumber(String reservationNumber) {
            this.reservationNumber = reservationNumber;
        }
    }

}
