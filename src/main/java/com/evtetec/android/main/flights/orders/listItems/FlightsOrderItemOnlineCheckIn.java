/*
 * Builds a flight-order row either for one passenger's online check-in or, through the route
 * constructor, for a route title with no check-in data. Bind shows the name and status labels. A
 * receipt icon appears only for a registered check-in that has both an attachment name and URL,
 * and tapping it passes the check-in to the listener. Diffing follows the same scheme as the
 * insurance row: rows match by order number, refund-mode rows compare only the check state, and
 * that case produces a payload that updates just the checkbox.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;

import java.util.List;

public class FlightsOrderItemOnlineCheckIn
        extends FlightsOrderItem<FlightsOrderItemOnlineCheckIn.ViewHolderOnlineCheckIn> {

    /**
     * Marker returned by getPayload and looked for in bindWithPayload; it means only the checkbox
     * needs updating.
     */
    private static final String PAYLOAD_UPDATE_CHECK_STATE = "payload_update_check_state";

    private final Context context;

    private final OnlineCheckInData onlineCheckIn;

    private final boolean isChecked;

    private final FlightsOrderActivity.Mode currentMode;

    /**
     * Set only by the route constructor. In that case onlineCheckIn is null, so exactly one of the
     * two is non-null.
     */
    private final CharSequence route;


    public FlightsOrderItemOnlineCheckIn(TicketBackgroundState state, Context context, OnlineCheckInData onlineCheckIn) {
        super(state);
        this.context = context;
        this.route = null;
        this.onlineCheckIn = onlineCheckIn;
        this.isChecked = false;
        currentMode = FlightsOrderActivity.Mode.NORMAL;
    }

    /**
     * Route title row; it has no check-in, so getOrderNumber would throw NullPointerException.
     */
    public FlightsOrderItemOnlineCheckIn(TicketBackgroundState state, Context context, CharSequence route) {
        super(state);
        this.context = context;
        this.route = route;
        this.onlineCheckIn = null;
        this.isChecked = false;
        currentMode = FlightsOrderActivity.Mode.NORMAL;
    }


    /**
     * Refund-mode row carrying the given check state.
     */
    public FlightsOrderItemOnlineCheckIn(TicketBackgroundState state, Context context, OnlineCheckInData onlineCheckIn, boolean isChecked) {
        super(state);
        this.context = context;
        this.route = null;
        this.onlineCheckIn = onlineCheckIn;
        this.isChecked = isChecked;
        currentMode = FlightsOrderActivity.Mode.REFUND_INSURANCES;
    }


    /**
     * Returns a refund-mode copy with the opposite check state and the same check-in, so the diff
     * sees the same row with changed contents.
     */
    public FlightsOrderItemOnlineCheckIn getChangedItemCheckedState() {
        return new FlightsOrderItemOnlineCheckIn(state, context, onlineCheckIn, !isChecked);
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final String getOrderNumber() {
        return onlineCheckIn.orderNumber();
    }



    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_online_check_in;
    }

    /**
     * Static factory so the list adapter can create the holder, whose constructor is private.
     */
    public static ViewHolderOnlineCheckIn getHolder(View view, OnFlightsOrderActionListener listener) {
        return new ViewHolderOnlineCheckIn(view, listener);
    }

    @Override
    protected void bind(ViewHolderOnlineCheckIn holder) {
        super.bind(holder);
        // Stored on every bind, including null for route rows, so a recycled holder never sends a
        // receipt click for another row's check-in.
        holder.setOnlineCheckIn(onlineCheckIn);
        // Hidden first, so only the registered branch below can make the icon visible again.
        holder.iconReceipt.setVisibility(View.GONE);

        if (route != null) {
            holder.name.setText(route);
        }

        // For a check-in row the passenger's full name is shown; for a route row the route text
        // set above stays.
        if (onlineCheckIn != null) {
            holder.name.setText(onlineCheckIn.insured().getFullName());
        }

        // The checkbox is hidden on every full bind, whatever the mode; only a payload bind
        // updates its check state.
        holder.checkBox.setVisibility(View.GONE);

        if (onlineCheckIn != null && onlineCheckIn.status() == OnlineCheckInData.Status.Returned) {
            holder.labelRefund.setVisibility(View.VISIBLE);
            holder.labelRefund.setTypeface(Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf"));
        } else {
            holder.labelRefund.setVisibility(View.GONE);
        }

        if (onlineCheckIn != null && onlineCheckIn.status() == OnlineCheckInData.Status.Returning) {
            holder.labelRefunding.setVisibility(View.VISIBLE);
            holder.labelRefunding.setTypeface(Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf"));
        } else {
            holder.labelRefunding.setVisibility(View.GONE);
        }

        // Only a registered check-in can show the receipt icon. For example, a registered check-in
        // with an attachment URL but no attachment name keeps the icon hidden.
        if (onlineCheckIn != null && onlineCheckIn.status() == OnlineCheckInData.Status.Registered) {
            holder.labelRegistred.setVisibility(View.VISIBLE);
            holder.labelRegistred.setTypeface(Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf"));

            if (onlineCheckIn.attachName() != null && onlineCheckIn.attachUrl() != null) {
                holder.iconReceipt.setVisibility(View.VISIBLE);
            } else {
                holder.iconReceipt.setVisibility(View.GONE);
            }

        } else {
            holder.labelRegistred.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bindWithPayload(ViewHolderOnlineCheckIn holder, List<Object> payloads) {
        // A check-state payload rebinds just the checkbox; any other payload falls back to the
        // base handling.
        if (payloads.contains(PAYLOAD_UPDATE_CHECK_STATE)) {
            holder.checkBox.setChecked(isChecked);
        } else {
            super.bindWithPayload(holder, payloads);
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderOnlineCheckIn, OnFlightsOrderActionListener> item) {
        // A route row has a null check-in, and a row of another class fails the cast. Both throw
        // here and count as no match, so route rows never match any row.
        try {
            FlightsOrderItemOnlineCheckIn other = (FlightsOrderItemOnlineCheckIn) item;
            return onlineCheckIn.orderNumber().equals(other.onlineCheckIn.orderNumber());
        } catch (Throwable ignore) {

        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderOnlineCheckIn, OnFlightsOrderActionListener> item) {
        FlightsOrderItemOnlineCheckIn oldItem = (FlightsOrderItemOnlineCheckIn) item;
        // A mode change always counts as different contents and forces a full bind.
        if (currentMode == oldItem.currentMode) {
            switch (currentMode) {
                case REFUND_INSURANCES:
                    return isChecked == oldItem.isChecked;
                default:
                    return onlineCheckIn.equals(oldItem.onlineCheckIn) && state.equals(oldItem.state);
            }
        }
        return false;
    }

    @Override
    public Object getPayload(RecyclerItem<ViewHolderOnlineCheckIn, OnFlightsOrderActionListener> oldItem) {
        // A payload is returned only when both the old and new items are in refund mode.
        if (currentMode == FlightsOrderActivity.Mode.REFUND_INSURANCES && currentMode == ((FlightsOrderItemOnlineCheckIn) oldItem).currentMode) {
            return PAYLOAD_UPDATE_CHECK_STATE;
        }
        return super.getPayload(oldItem);
    }



    /**
     * Holds the row views plus the check-in for receipt clicks and an order number for row clicks.
     */
    public static class ViewHolderOnlineCheckIn
            extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final CheckBox checkBox;

        private final TextView name;

        private final ImageView iconReceipt;

        private final TextView labelRefund;

        private final TextView labelRefunding;

        private final TextView labelRegistred;

        private OnlineCheckInData onlineCheckIn;

        private String orderNumberToRefund;


        private ViewHolderOnlineCheckIn(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);
            checkBox = itemView.findViewById(R.id.flights_order_ac_list_item_online_check_in_checkbox);
            name = itemView.findViewById(R.id.flights_order_ac_list_item_online_check_in_text_name);
            iconReceipt = itemView.findViewById(R.id.flights_order_ac_list_item_checkin_icon_receipt);
            labelRefund = itemView.findViewById(R.id.flights_order_ac_list_item_online_check_in_label_refund);
            labelRefunding = itemView.findViewById(R.id.flights_order_ac_list_item_online_check_in_label_refunding);
            labelRegistred = itemView.findViewById(R.id.flights_order_ac_list_item_online_check_in_label_registred);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        // The row click reports an order number only when no check-in is attached
                        // and a number has been set through setOrderNumberToRefund.
                        if (onlineCheckIn == null && orderNumberToRefund != null) {
                            getListener().onCheckInsurance(orderNumberToRefund);
                        }
                    }
                }
            });

            // The receipt icon acts only when a check-in is attached; bind makes it visible only
            // for a registered check-in with attachment data.
            iconReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        if (onlineCheckIn != null) {
                            getListener().onOnlineCheckInRecieptClick(onlineCheckIn);
                        }
                    }
                }
            });
        }

        public void setOnlineCheckIn(OnlineCheckInData onlineCheckIn) {
            this.onlineCheckIn = onlineCheckIn;
        }

        public void setOrderNumberToRefund(String orderNumberToRefund) {
            this.orderNumberToRefund = orderNumberToRefund;
        }
    }
}
