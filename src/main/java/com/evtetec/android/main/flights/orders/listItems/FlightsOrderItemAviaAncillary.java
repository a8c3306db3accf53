/*
 * Builds an order row for one AviaAncillaryData entry: the insured person's full name and a fixed
 * baggage-place label. In NORMAL mode, status Returned or Returning greys the texts and shows a
 * refund or refunding label. Items are immutable; getChangedItemCheckedState returns a new item
 * with the check flag flipped. Diffing matches rows by ticketId and compares mode, data and state.
 * getPayload asks for a checkbox-only update when both items are in REFUND_INSURANCES mode, and
 * bindWithPayload applies it. The holder stores the data and a refund order number that gate its
 * row click.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;

import java.util.List;

public class FlightsOrderItemAviaAncillary extends FlightsOrderItem<FlightsOrderItemAviaAncillary.ViewHolderAviaAncillary> {

    /**
     * The marker getPayload returns; bindWithPayload looks for it to update only the checkbox.
     */
    private static final String PAYLOAD_UPDATE_CHECK_STATE = "payload_update_check_state";

    private final boolean isChecked;
    private final AviaAncillaryData insurance;
    /**
     * Kept only so that getChangedItemCheckedState can pass it to the copy.
     */
    private final Context context;
    /**
     * Both constructors set NORMAL and the field is final, so every item built here is in NORMAL
     * mode.
     */
    private final FlightsOrderActivity.Mode currentMode;

    public FlightsOrderItemAviaAncillary(TicketBackgroundState state, Context context, AviaAncillaryData insurance) {
        super(state);
        this.context = context;
        this.insurance = insurance;
        // The three-argument form always starts unchecked.
        this.isChecked = false;
        currentMode = FlightsOrderActivity.Mode.NORMAL;
    }

    public FlightsOrderItemAviaAncillary(TicketBackgroundState state, Context context, AviaAncillaryData insurance, boolean isChecked) {
        super(state);
        this.context = context;
        this.insurance = insurance;
        this.isChecked = isChecked;
        currentMode = FlightsOrderActivity.Mode.NORMAL;
    }

    /**
     * All fields are final, so toggling means building a copy with the same state, context and
     * data and the opposite flag. Calling it twice gives back an item equal in check state to the
     * first.
     */
    public FlightsOrderItemAviaAncillary getChangedItemCheckedState() {
        return new FlightsOrderItemAviaAncillary(state, context, insurance, !isChecked);
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public static ViewHolderAviaAncillary getHolder(View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
        return new ViewHolderAviaAncillary(view, listener);
    }

    @Override
    protected void bind(ViewHolderAviaAncillary holder) {
        super.bind(holder);
        holder.name.setText(insurance.insured().getFullName());
        holder.type.setText(R.string.text_baggage_place);
        // Only NORMAL has handling. For any other mode, bind sets only the name and type texts and
        // leaves the checkbox, labels and holder fields as an earlier bind left them.
        switch (currentMode) {
            case NORMAL:
                holder.checkBox.setVisibility(View.GONE);
                // Returned disables both texts and shows labelRefund. Returning disables them and
                // shows labelRefunding. Any other status enables both and hides both labels. The
                // holder keeps the data only in that last case.
                if (insurance.status() == AviaAncillaryData.Status.Returned
                        || insurance.status() == AviaAncillaryData.Status.Returning) {
                    holder.name.setEnabled(false);
                    holder.type.setEnabled(false);
                    if (insurance.status() == AviaAncillaryData.Status.Returned) {
                        holder.labelRefund.setVisibility(View.VISIBLE);
                        // The typeface is loaded from the assets through the application instance
                        // each time this branch binds.
                        holder.labelRefund.setTypeface(Typeface.createFromAsset(
                                App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf"));
                    } else {
                        holder.labelRefund.setVisibility(View.GONE);
                    }
                    if (insurance.status() == AviaAncillaryData.Status.Returning) {
                        holder.labelRefunding.setVisibility(View.VISIBLE);
                        holder.labelRefunding.setTypeface(Typeface.createFromAsset(
                                App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf"));
                    } else {
                        holder.labelRefunding.setVisibility(View.GONE);
                    }
                    holder.setInsurance(null);
                } else {
                    holder.name.setEnabled(true);
                    holder.type.setEnabled(true);
                    holder.labelRefund.setVisibility(View.GONE);
                    holder.labelRefunding.setVisibility(View.GONE);
                    holder.setInsurance(insurance);
                }
                // In NORMAL mode the refund order number is always cleared, so after this bind the
                // holder's row click condition is never met.
                holder.setOrderNumberToRefund(null);
                break;
          default: break;
        }
    }

    @Override
    protected void bindWithPayload(ViewHolderAviaAncillary holder, List<Object> payloads) {
        // With the marker present, only the checkbox is set from isChecked, and the name, labels
        // and holder fields stay as they were. Any other payload list goes to the superclass.
        if (payloads.contains(PAYLOAD_UPDATE_CHECK_STATE)) {
            holder.checkBox.setChecked(isChecked);
        } else {
            super.bindWithPayload(holder, payloads);
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderAviaAncillary, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        FlightsOrderItemAviaAncillary item = (FlightsOrderItemAviaAncillary) other;
        // Identity is the ticket id, which must be non-null; the cast expects the same item type.
        return insurance.ticketId().equals(item.insurance.ticketId());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderAviaAncillary, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        // Contents match only when mode, data and background state are all equal; any throwable,
        // such as a failed cast, leaves result false.
        boolean result = false;
        try {
            FlightsOrderItemAviaAncillary item = (FlightsOrderItemAviaAncillary) other;
            if (currentMode == item.currentMode && insurance.equals(item.insurance)
                    && state.equals(item.state)) {
                result = true;
            }
        } catch (Throwable e) {}
        return result;
    }

    @Override
    public Object getPayload(RecyclerItem<ViewHolderAviaAncillary, FlightsOrderItem.OnFlightsOrderActionListener> other) {
        // The marker is returned only when this item and other are both in REFUND_INSURANCES mode;
        // otherwise the superclass chooses the payload.
        if (currentMode == FlightsOrderActivity.Mode.REFUND_INSURANCES
                && currentMode == ((FlightsOrderItemAviaAncillary)other).currentMode) {
            return PAYLOAD_UPDATE_CHECK_STATE;
        } else {
            return super.getPayload(other);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_item_avia_ancillary;
    }

    public static class ViewHolderAviaAncillary extends RecyclerViewHolder<FlightsOrderItem.OnFlightsOrderActionListener> {

        private final CheckBox checkBox;
        private final TextView name;
        private final TextView type;
        private final TextView labelRefund;
        private final TextView labelRefunding;
        private String orderNumberToRefund;
        private AviaAncillaryData insurance;

        private ViewHolderAviaAncillary(View view, FlightsOrderItem.OnFlightsOrderActionListener listener) {
            super(view, listener);
            checkBox = view.findViewById(R.id.flights_order_ac_list_item_avia_ancillary_checkbox);
            name = view.findViewById(R.id.flights_order_ac_list_item_avia_ancillary_text_name);
            type = view.findViewById(R.id.flights_order_ac_list_item_avia_ancillary_text_type);
            labelRefund = view.findViewById(R.id.flights_order_ac_list_item_avia_ancillary_label_refund);
            labelRefunding = view.findViewById(R.id.flights_order_ac_list_item_avia_ancillary_label_refunding);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap reaches onCheckInsurance only when there is a listener, no data is
                    // stored, and a refund order number has been set.
                    if (getListener() != null && insurance == null && orderNumberToRefund != null) {
                        getListener().onCheckInsurance(orderNumberToRefund);
                    }
                }
            });
        }

        public void setOrderNumberToRefund(String orderNumberToRefund) {
            this.orderNumberToRefund = orderNumberToRefund;
        }

        public void setInsurance(AviaAncillaryData insurance) {
            this.insurance = insurance;
        }
    }
}
