/*
 * Builds the travel-abroad insurance header row: a three-state checkbox plus a total price shown
 * only while some insurance is selected. Items carry the two selection flags and the total text.
 * bind() applies them to a recycled holder, and areContentsTheSame compares all three so the
 * adapter can skip rows that have not changed. The holder sends row and info-icon clicks to a
 * single header listener, always naming TravelAbroadInsurance.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.buildware.widget.indeterm.IndeterminateCheckBox;

public class FlightsAdditionalServicesListItemInsuranceHeaderTravel
        extends RecyclerUniversalItem<FlightsAdditionalServicesListItemInsuranceHeaderTravel.ViewHolderInsuranceHeaderTravel> {

    /**
     * The layout resource id doubles as the view type.
     */
    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_insurance_header_travel;

    /**
     * Only the no-argument constructor sets this to false; the public constructor always sets it
     * to true.
     */
    private final boolean isAnyInsuranceChecked;
    private final boolean isAllAvailableInsurancesChecked;
    @SuppressWarnings("NotNullFieldNotInitialized")
    private final CharSequence currentPricesText;

    /**
     * Empty, unchecked header; bind hides its total price.
     */
    public FlightsAdditionalServicesListItemInsuranceHeaderTravel() {
        this(false, false, "");
    }

    /**
     * Header with a selection; isAllAvailableInsurancesChecked chooses between a fully checked and
     * an indeterminate checkbox.
     */
    public FlightsAdditionalServicesListItemInsuranceHeaderTravel(boolean isAllAvailableInsurancesChecked, CharSequence currentPricesText) {
        this(true, isAllAvailableInsurancesChecked, currentPricesText);
    }

    private FlightsAdditionalServicesListItemInsuranceHeaderTravel(boolean isAnyInsuranceChecked, boolean isAllAvailableInsurancesChecked, CharSequence currentPricesText) {
        this.isAnyInsuranceChecked = isAnyInsuranceChecked;
        this.isAllAvailableInsurancesChecked = isAllAvailableInsurancesChecked;
        this.currentPricesText = currentPricesText;
    }

    @SuppressWarnings("CodeBlock2Expr")
    public static FlightsAdditionalServicesListItemInsuranceHeaderTravel.ViewHolderInsuranceHeaderTravel getHolder(View view, OnInsuranceHeaderClickListener headingListener) {

        return new FlightsAdditionalServicesListItemInsuranceHeaderTravel.ViewHolderInsuranceHeaderTravel(view, headingListener);
    }

    @Override
    protected void bind(ViewHolderInsuranceHeaderTravel viewHolder) {
        // The order matters: the all-checked flag wins over partial selection, and an item with
        // neither flag unchecks the box.
        if (isAllAvailableInsurancesChecked)
            viewHolder.checkbox.setChecked(true);
        else if (isAnyInsuranceChecked)
            viewHolder.checkbox.setIndeterminate(true);
        else
            viewHolder.checkbox.setChecked(false);

        // The hidden branch resets visibility, because a recycled holder may still show the
        // previous item's price.
        if (isAnyInsuranceChecked) {
            viewHolder.totalPrice.setVisibility(View.VISIBLE);
            viewHolder.totalPrice.setText(currentPricesText);
        } else {
            viewHolder.totalPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // An item of another type makes the cast throw ClassCastException. The total text is
        // compared through toString, so styling alone does not count as a difference.
        FlightsAdditionalServicesListItemInsuranceHeaderTravel insuranceHeaderFly = (FlightsAdditionalServicesListItemInsuranceHeaderTravel) item;
        boolean ok = this.isAnyInsuranceChecked == insuranceHeaderFly.isAnyInsuranceChecked
                && this.isAllAvailableInsurancesChecked == insuranceHeaderFly.isAllAvailableInsurancesChecked
                && this.currentPricesText.toString().equals(insuranceHeaderFly.currentPricesText.toString());
        return ok;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    /**
     * Holds the checkbox, info icon and total price, and wires both click handlers once at
     * construction.
     */
    public static class ViewHolderInsuranceHeaderTravel extends RecyclerUniversalViewHolder {

        private final IndeterminateCheckBox checkbox;
        private final ImageView info;
        private final TextView totalPrice;

        private ViewHolderInsuranceHeaderTravel(final View itemView, final OnInsuranceHeaderClickListener headingListener) {
            super(itemView);

            checkbox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_travel_checkbox);
            info = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_travel_icn_info);
            totalPrice = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_travel_text_total_prices);

            // Both handlers run only when canHandleClick() allows it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        headingListener.onInsuranceGroupClick(InsurancePackageName.TravelAbroadInsurance);
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (canHandleClick())
                        headingListener.onInsuranceInfoClick(InsurancePackageName.TravelAbroadInsurance);
                }
            });
        }
    }
}
