/*
 * Builds one insurance-policy row for a flight order's list, in one of two modes fixed by which
 * constructor made it. Normal mode shows refund status labels, and a click opens the policy.
 * Refund mode shows a checkbox, and a click reports the order number. Items are immutable, so a
 * toggle produces a new item through getChangedItemCheckedState. The diff methods match rows by
 * order number, then compare mode and check state, so a refund-mode toggle only updates the
 * checkbox. Each bind also decides which single value the view holder keeps for its click
 * listener.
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
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceData;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;

import java.util.List;

public class FlightsOrderItemInsurance
        extends FlightsOrderItem<FlightsOrderItemInsurance.ViewHolderInsurance> {

    /**
     * Marker returned by getPayload and looked for in bindWithPayload; it means only the checkbox
     * needs updating.
     */
    private static final String PAYLOAD_UPDATE_CHECK_STATE = "payload_update_check_state";

    /**
     * Needed only to resolve the insurance type text in bind.
     */
    private final Context context;

    private final InsuranceData insurance;

    private final boolean isChecked;

    /**
     * Chooses the bind branch and the diff rules; it is set by the constructor and never changes.
     */
    private final FlightsOrderActivity.Mode currentMode;


    /**
     * Normal-mode row: the check state is always false and no checkbox is shown.
     */
    public FlightsOrderItemInsurance(TicketBackgroundState state, Context context, InsuranceData insurance) {
        super(state);
        this.context = context;
        this.insurance = insurance;
        this.isChecked = false;
        currentMode = FlightsOrderActivity.Mode.NORMAL;
    }

    /**
     * Refund-mode row carrying the given check state.
     */
    public FlightsOrderItemInsurance(TicketBackgroundState state, Context context, InsuranceData insurance, boolean isChecked) {
        super(state);
        this.context = context;
        this.insurance = insurance;
        this.isChecked = isChecked;
        currentMode = FlightsOrderActivity.Mode.REFUND_INSURANCES;
    }


    /**
     * Returns a refund-mode copy with the opposite check state. For example, an unchecked item
     * yields a checked one with the same order number, so the diff treats it as the same row with
     * changed contents.
     */
    public FlightsOrderItemInsurance getChangedItemCheckedState() {
        return new FlightsOrderItemInsurance(state, context, insurance, !isChecked);
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final String getOrderNumber() {
        return insurance.orderNumber();
    }



    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_insurance;
    }

    /**
     * Static factory so the list adapter can create the holder, whose constructor is private.
     */
    public static ViewHolderInsurance getHolder(View view, OnFlightsOrderActionListener listener) {
        return new ViewHolderInsurance(view, listener);
    }

    @Override
    protected void bind(ViewHolderInsurance holder) {
        super.bind(holder);

        holder.name.setText(insurance.insured().getFullName());
        holder.type.setText(insurance.getInsuranceType(context));
        holder.number.setText(insurance.policyNumber());

        // Each branch sets every view whose state it relies on, because holders are recycled and
        // may still carry another row's visibility or enabled flags.
        switch (currentMode) {
            case NORMAL:
                holder.checkBox.setVisibility(View.GONE);
                // A returned or returning policy is greyed out and shows the label matching its
                // status.
                if (insurance.status() == InsuranceData.Status.Returned || insurance.status() == InsuranceData.Status.Returning) {
                    holder.name.setEnabled(false);
                    holder.type.setEnabled(false);
                    holder.number.setEnabled(false);
                    if (insurance.status() == InsuranceData.Status.Returned) {
                        holder.labelRefund.setVisibility(View.VISIBLE);
                        // The typeface is loaded from the application's assets on each bind that
                        // shows this label.
                        holder.labelRefund.setTypeface(Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf"));
                    } else {
                        holder.labelRefund.setVisibility(View.GONE);
                    }
                    if (insurance.status() == InsuranceData.Status.Returning) {
                        holder.labelRefunding.setVisibility(View.VISIBLE);
                        holder.labelRefunding.setTypeface(Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf"));
                    } else {
                        holder.labelRefunding.setVisibility(View.GONE);
                    }
                    // Clearing the insurance leaves both click fields null, so tapping a returned
                    // or returning policy does nothing.
                    holder.setInsurance(null);
                } else {
                    holder.name.setEnabled(true);
                    holder.type.setEnabled(true);
                    holder.number.setEnabled(true);

                    holder.labelRefund.setVisibility(View.GONE);
                    holder.labelRefunding.setVisibility(View.GONE);

                    // Only an active policy is stored, so a row click opens its details.
                    holder.setInsurance(insurance);
                }
                holder.labelDecline.setVisibility(View.GONE);
                // Clears any order number left from a refund-mode bind, so the click never starts
                // a refund check in normal mode.
                holder.setOrderNumberToRefund(null);
                break;
            case REFUND_INSURANCES:
                final boolean returnAllowed = insurance.returnAllowed();
                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(isChecked);
                holder.checkBox.setEnabled(returnAllowed);

                // Name and number are dimmed when a refund is not allowed, while the type text
                // stays enabled either way.
                holder.name.setEnabled(returnAllowed);

                holder.type.setEnabled(true);

                holder.number.setEnabled(returnAllowed);

                holder.labelRefund.setVisibility(View.GONE);
                holder.labelRefunding.setVisibility(View.GONE);

                // The decline label appears exactly when a refund is not allowed.
                holder.labelDecline.setVisibility(returnAllowed ? View.GONE : View.VISIBLE);

                holder.setInsurance(null);
                // With insurance cleared, a click reports this order number only when a refund is
                // allowed; otherwise the row ignores clicks.
                holder.setOrderNumberToRefund(returnAllowed ? insurance.orderNumber() : null);

                break;
        }
    }

    @Override
    protected void bindWithPayload(ViewHolderInsurance holder, List<Object> payloads) {
        // A check-state payload rebinds just the checkbox, which avoids redoing the full bind; any
        // other payload falls back to the base handling.
        if (payloads.contains(PAYLOAD_UPDATE_CHECK_STATE)) {
            holder.checkBox.setChecked(isChecked);
        } else {
            super.bindWithPayload(holder, payloads);
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<ViewHolderInsurance, OnFlightsOrderActionListener> item) {
        // Callers must pass items of this class; any other type throws ClassCastException here.
        FlightsOrderItemInsurance other = (FlightsOrderItemInsurance) item;
        return insurance.orderNumber().equals(other.insurance.orderNumber());
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<ViewHolderInsurance, OnFlightsOrderActionListener> item) {
        FlightsOrderItemInsurance oldItem = (FlightsOrderItemInsurance) item;
        // A mode change always counts as different contents, which forces a full bind to swap the
        // layout state.
        if (currentMode == oldItem.currentMode) {
            switch (currentMode) {
                case REFUND_INSURANCES:
                    // In refund mode only the check state counts, because that is the only thing a
                    // toggle changes.
                    return isChecked == oldItem.isChecked;
                default:
                    return insurance.equals(oldItem.insurance) && state.equals(oldItem.state);
            }
        }
        return false;
    }

    @Override
    public Object getPayload(RecyclerItem<ViewHolderInsurance, OnFlightsOrderActionListener> oldItem) {
        // A payload is returned only when both the old and new items are in refund mode, since
        // then only the check state can differ.
        if (currentMode == FlightsOrderActivity.Mode.REFUND_INSURANCES && currentMode == ((FlightsOrderItemInsurance) oldItem).currentMode) {
            return PAYLOAD_UPDATE_CHECK_STATE;
        }
        return super.getPayload(oldItem);
    }



    /**
     * Holds the row views and the one value its click acts on. Bind sets that value: either the
     * insurance to open or the order number to report.
     */
    public static class ViewHolderInsurance
            extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final CheckBox checkBox;

        private final TextView name;

        private final TextView type;

        private final TextView number;

        private final TextView labelRefund;

        private final TextView labelRefunding;

        private final TextView labelDecline;

        private InsuranceData insurance;

        private String orderNumberToRefund;


        private ViewHolderInsurance(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);
            checkBox = itemView.findViewById(R.id.flights_order_ac_list_item_insurance_checkbox);
            name = itemView.findViewById(R.id.flights_order_ac_list_item_insurance_text_name);
            type = itemView.findViewById(R.id.flights_order_ac_list_item_insurance_text_type);
            number = itemView.findViewById(R.id.flights_order_ac_list_item_insurance_text_number);
            labelRefund = itemView.findViewById(R.id.flights_order_ac_list_item_insurance_label_refund);
            labelRefunding = itemView.findViewById(R.id.flights_order_ac_list_item_insurance_label_refunding);
            labelDecline = itemView.findViewById(R.id.flights_order_ac_list_item_insurance_label_refund_decline);

            // The insurance takes precedence over the order number. Bind never sets both, and when
            // neither is set the click is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getListener() != null) {
                        if (insurance != null) {
                            getListener().onInsurancePolicyClick(insurance);
                        } else if (orderNumberToRefund != null) {
                            getListener().onCheckInsurance(orderNumberToRefund);
                        }

                    }
                }
            });

        }

        public void setOrderNumberToRefund(String orderNumberToRefund) {
            this.orderNumberToRefund = orderNumberToRefund;
        }

        public void setInsurance(InsuranceData insurance) {
            this.insurance = insurance;
        }
    }
}
