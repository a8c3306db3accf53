/*
 * Renders one travel insurance policy as a row of the flight order list, in one of two modes fixed
 * by which constructor built the item. In normal mode the row shows refund status labels and a tap
 * opens the policy; in refund-insurances mode a checkbox appears and a tap reports the policy's
 * order number. The item is immutable, so toggling the checkbox means building a new item through
 * getChangedItemCheckedState; the diff methods then return a check-state payload so only the
 * checkbox is rebound. The view holder keeps whatever bind last gave it, either the policy or the
 * order number, and its click listener reads those fields.
 */
package com.evtetec.android.main.flights.orders.listItems;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerItem;
import com.evtetec.android.main.abstracts.recyclerView.RecyclerViewHolder;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.TicketBackgroundState;
import com.evtetec.android.main.flights.orders.FlightsOrderActivity;

import java.util.List;

public class FlightsOrderItemTravelInsurance extends FlightsOrderItem<FlightsOrderItemTravelInsurance.ViewHolderTravelInsurance> {

    /**
     * Marker returned by getPayload and looked for by bindWithPayload to rebind only the checkbox.
     */
    private static final String PAYLOAD_UPDATE_CHECK_STATE = "payload_update_check_state";

    private final Context context;
    private final TravelInsuranceData travelInsurance;
    /**
     * Only read in refund-insurances mode; the three-argument constructor fixes it to false.
     */
    private final boolean isChecked;

    /**
     * The three-argument constructor sets NORMAL and the four-argument one sets REFUND_INSURANCES;
     * bind, areContentsTheSame and getPayload all branch on it.
     */
    private final FlightsOrderActivity.Mode currentMode;

    public FlightsOrderItemTravelInsurance(
            TicketBackgroundState state,
            Context context,
            TravelInsuranceData travelInsurance
    ) {
        super(state);

        this.context = context;
        this.travelInsurance = travelInsurance;

        isChecked = false;
        currentMode = FlightsOrderActivity.Mode.NORMAL;
    }

    /**
     * Builds an item for the refund selection list, where the caller supplies the checkbox state.
     */
    public FlightsOrderItemTravelInsurance(
            TicketBackgroundState state,
            Context context,
            TravelInsuranceData travelInsurance,
            boolean isChecked
    ) {
        super(state);

        this.context = context;
        this.travelInsurance = travelInsurance;
        this.isChecked = isChecked;

        currentMode = FlightsOrderActivity.Mode.REFUND_INSURANCES;
    }

    /**
     * Uses the four-argument constructor, so the copy is always in refund-insurances mode, even
     * when called on a normal item, and it shares state, context and policy with this item.
     */
    public FlightsOrderItemTravelInsurance getChangedItemCheckedState() {
        return new FlightsOrderItemTravelInsurance(state, context, travelInsurance, !isChecked);
    }

    public final boolean isChecked() {
        return isChecked;
    }

    public final String getOrderNumber() {
        return travelInsurance.orderNumber();
    }

    public static ViewHolderTravelInsurance getHolder(View itemView, OnFlightsOrderActionListener listener) {
        return new ViewHolderTravelInsurance(itemView, listener);
    }

    @Override
    protected void bind(ViewHolderTravelInsurance holder) {
        super.bind(holder);

        holder.name.setText(travelInsurance.insured().getFullName());

        // Both ends of the policy period are formatted with the same human-readable date pattern.
        String dateFormatStart = TimeAkaJava8.formatToString(travelInsurance.startDate(), TimeAkaJava8.CustomLocaleFormat.human_format_date_default);
        String dateFormatEnd = TimeAkaJava8.formatToString(travelInsurance.endDate(), TimeAkaJava8.CustomLocaleFormat.human_format_date_default);

        StringBuilder builder = new StringBuilder();
        // Adds the user-facing sport name for each enum value whose server text equals the
        // policy's sport type, skipping None so it adds no line; the date range follows on the
        // next line.
        for (TravelInsuranceSportType sportType : TravelInsuranceSportType.values()) {

            if (sportType.getTextForServer().equals(travelInsurance.sportType()) &&
                    sportType != TravelInsuranceSportType.None) {

                builder.append(context.getString(sportType.getTextForUser()))
                        .append("\n");
            }
        }

        builder
                .append(context.getString(R.string.text_from_time))
                .append(" ")
                .append(dateFormatStart)
                .append(" ")
                .append(context.getString(R.string.text_to_time))
                .append(" ")
                .append(dateFormatEnd);

        holder.number.setText(travelInsurance.policyId());

        // Each branch sets every label, checkbox and holder field it depends on, because recycled
        // holders keep values from a previous bind.
        switch (currentMode) {

            case NORMAL:
                holder.checkBox.setVisibility(View.GONE);

                // A refunded or refunding policy is greyed out and shows exactly one of the two
                // status labels.
                if (travelInsurance.status() == TravelInsuranceData.Status.Returned || travelInsurance.status() == TravelInsuranceData.Status.Returning) {
                    holder.name.setEnabled(false);
                    holder.number.setEnabled(false);

                    if (travelInsurance.status() == TravelInsuranceData.Status.Returned) {
                        holder.labelRefund.setVisibility(View.VISIBLE);

                        // The font is loaded from the app assets on every bind that shows this
                        // label.
                        Typeface type = Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf");
                        holder.labelRefund.setTypeface(type);
                    } else holder.labelRefund.setVisibility(View.GONE);

                    if (travelInsurance.status() == TravelInsuranceData.Status.Returning) {
                        holder.labelRefunding.setVisibility(View.VISIBLE);

                        Typeface type = Typeface.createFromAsset(App.Companion.getInstance().getBaseContext().getAssets(), "fonts/bebas_neue_bold.otf");
                        holder.labelRefunding.setTypeface(type);
                    } else holder.labelRefunding.setVisibility(View.GONE);

                    // With both holder fields null in this branch, a tap on a refunded or
                    // refunding row does nothing.
                    holder.setTravelInsurance(null);
                } else {
                    holder.name.setEnabled(true);
                    holder.number.setEnabled(true);

                    holder.labelRefund.setVisibility(View.GONE);
                    holder.labelRefunding.setVisibility(View.GONE);

                    // An active policy stays tappable, and the click listener passes it to
                    // onTravelInsurancePolicyClick.
                    holder.setTravelInsurance(travelInsurance);
                }
                holder.labelDecline.setVisibility(View.GONE);

                // Cleared so a holder last bound in refund mode does not keep reporting an order
                // number.
                holder.setOrderNumberToRefund(null);

                break;

            case REFUND_INSURANCES:
                // One flag drives the checkbox, the text enablement, the decline label and whether
                // a tap reports the order number.
                boolean returnAllowed = travelInsurance.returnAllowed();

                holder.checkBox.setVisibility(View.VISIBLE);
                holder.checkBox.setChecked(isChecked);
                holder.checkBox.setEnabled(returnAllowed);

                holder.name.setEnabled(returnAllowed);
                holder.number.setEnabled(returnAllowed);

                holder.labelRefund.setVisibility(View.GONE);
                holder.labelRefunding.setVisibility(View.GONE);
                holder.labelDecline.setVisibility(returnAllowed ? View.GONE : View.VISIBLE);

                // The policy is cleared because the click listener checks it before the order
                // number, which would otherwise never be reported.
                holder.setTravelInsurance(null);
                // For example, a policy with returnAllowed false shows the decline label, and
                // tapping it does nothing since both holder fields are null.
                holder.setOrderNumberToRefund(returnAllowed ? travelInsurance.orderNumber() : null);
                break;
        }
    }

    @Override
    protected void bindWithPayload(ViewHolderTravelInsurance holder, List<Object> payloads) {

        // Only the checkbox is updated for a check-state change; any other payload falls back to
        // the base handling.
        if (payloads.contains(PAYLOAD_UPDATE_CHECK_STATE)) {
            holder.checkBox.setChecked(isChecked);
        } else {
            super.bindWithPayload(holder, payloads);
        }
    }

    @Override
    public boolean areItemsTheSame(RecyclerItem<FlightsOrderItemTravelInsurance.ViewHolderTravelInsurance, OnFlightsOrderActionListener> another) {
        // Any failure, such as another item type failing the cast or a null order number, makes
        // the items count as different.
        try {
            FlightsOrderItemTravelInsurance insurance = (FlightsOrderItemTravelInsurance) another;
            return travelInsurance.orderNumber().equals(insurance.travelInsurance.orderNumber());
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(RecyclerItem<FlightsOrderItemTravelInsurance.ViewHolderTravelInsurance, OnFlightsOrderActionListener> another) {
        FlightsOrderItemTravelInsurance insurance = (FlightsOrderItemTravelInsurance) another;

        // Items in different modes never match, so switching modes rebinds every row.
        if (currentMode == insurance.currentMode) {
            // In refund mode only the check flag counts as content, so a toggle from false to true
            // is a change and a change to the policy data alone is not.
            if (currentMode == FlightsOrderActivity.Mode.REFUND_INSURANCES) {
                return isChecked == insurance.isChecked;
            } else {
                return travelInsurance.equals(insurance.travelInsurance) &&
                        state.equals(insurance.state);
            }
        }

        return false;
    }

    @Override
    public Object getPayload(RecyclerItem<FlightsOrderItemTravelInsurance.ViewHolderTravelInsurance, OnFlightsOrderActionListener> another) {

        // A payload is returned only when both items are in refund mode, so a checkbox toggle
        // rebinds just the checkbox; a switch between modes goes to the base payload.
        if (currentMode == FlightsOrderActivity.Mode.REFUND_INSURANCES) {
            if (currentMode == ((FlightsOrderItemTravelInsurance) another).currentMode) {
                return PAYLOAD_UPDATE_CHECK_STATE;
            }
        }

        return super.getPayload(another);
    }

    @Override
    public int getLayoutId() {
        return R.layout.flights_order_ac_list_item_travel_insurance;
    }

    /**
     * Holds the row's views and the data the click listener needs; bind refreshes both fields on
     * each call.
     */
    public static class ViewHolderTravelInsurance extends RecyclerViewHolder<OnFlightsOrderActionListener> {

        private final CheckBox checkBox;
        private final TextView name;
        private final TextView number;
        private final TextView labelRefund;
        private final TextView labelRefunding;
        private final TextView labelDecline;

        /**
         * After bind at most one of these two fields is non-null, which decides what a tap does.
         */
        private TravelInsuranceData travelInsurance;
        private String orderNumberToRefund;

        private ViewHolderTravelInsurance(View itemView, OnFlightsOrderActionListener listener) {
            super(itemView, listener);

            checkBox = itemView.findViewById(R.id.flights_order_ac_list_item_travel_insurance_checkbox);
            name = itemView.findViewById(R.id.flights_order_ac_list_item_travel_insurance_text_name);
            number = itemView.findViewById(R.id.flights_order_ac_list_item_travel_insurance_text_number);
            labelRefund = itemView.findViewById(R.id.flights_order_ac_list_item_travel_insurance_label_refund);
            labelRefunding = itemView.findViewById(R.id.flights_order_ac_list_item_travel_insurance_label_refunding);
            labelDecline = itemView.findViewById(R.id.flights_order_ac_list_item_travel_insurance_label_refund_decline);

            // A tap reports the policy if it is set, otherwise the order number if it is set, and
            // does nothing without a listener or when both are null.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getListener() != null) {

                        if (travelInsurance != null) {
                            getListener().onTravelInsurancePolicyClick(travelInsurance);
                        } else if (orderNumberToRefund != null) {
                            getListener().onCheckInsurance(orderNumberToRefund);
                        }
                    }
                }
            });
        }

        public void setTravelInsurance(TravelInsuranceData travelInsurance) {
            this.travelInsurance = travelInsurance;
        }

        public void setOrderNumberToRefund(String orderNumberToRefund) {
            this.orderNumberToRefund = orderNumberToRefund;
        }
    }
}
