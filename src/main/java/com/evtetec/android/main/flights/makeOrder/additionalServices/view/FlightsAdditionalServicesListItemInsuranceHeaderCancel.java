/*
 * Renders the header of the Package2 insurance group. It has a tri-state checkbox for none, some
 * or all insurances selected, per-passenger and total price texts, and a button that expands or
 * collapses the group. Because the full constructor is private, there are only two ways to build
 * the header: an all-unchecked default, and a variant that always marks some insurance as checked
 * and carries the caller's button state. bind records the expand state in the holder, and the
 * change button listener reads it to call either the collapse or the expand callback for Package2.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.buildware.widget.indeterm.IndeterminateCheckBox;

public class FlightsAdditionalServicesListItemInsuranceHeaderCancel extends RecyclerUniversalItem<FlightsAdditionalServicesListItemInsuranceHeaderCancel.ViewHolderInsuranceHeaderCancel> {
    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_insurance_header_cancel;
    private final boolean isAnyInsuranceChecked;
    private final boolean isAllAvailableInsurancesChecked;
    private final CharSequence detailedPricesText;
    private final CharSequence currentPricesText;
    private final InsuranceHeadingButtonState buttonState;

    /**
     * Unchecked default with a null button state. bind never reads buttonState in this case
     * because isAnyInsuranceChecked is false, and currentPricesText is an empty string so
     * areContentsTheSame can call toString.
     */
    public FlightsAdditionalServicesListItemInsuranceHeaderCancel() {
        this(false, false, "", "", null);
    }

    /**
     * isAnyInsuranceChecked is forced to true here, and isAllAvailableInsurancesChecked chooses
     * between a fully checked and an indeterminate checkbox.
     */
    public FlightsAdditionalServicesListItemInsuranceHeaderCancel(boolean isAllAvailableInsurancesChecked,
                                                                  CharSequence detailedPricesText,
                                                                  CharSequence currentPricesText,
                                                                  InsuranceHeadingButtonState isExpand) {
        this(true, isAllAvailableInsurancesChecked, detailedPricesText, currentPricesText, isExpand);
    }

    /**
     * Because this constructor is private, callers can only reach the flag combinations that the
     * two public constructors produce: both flags false, or isAny true.
     */
    private FlightsAdditionalServicesListItemInsuranceHeaderCancel(boolean isAnyInsurancesChecked,
                                                                   boolean isAllAvailableInsurancesChecked,
                                                                   CharSequence detailedPricesText,
                                                                   CharSequence currentPricesText,
                                                                   InsuranceHeadingButtonState buttonState) {
        this.isAnyInsuranceChecked = isAnyInsurancesChecked;
        this.isAllAvailableInsurancesChecked = isAllAvailableInsurancesChecked;
        this.detailedPricesText = detailedPricesText;
        this.currentPricesText = currentPricesText;
        this.buttonState = buttonState;
    }

    public static ViewHolderInsuranceHeaderCancel getHolder(View view, OnInsuranceHeaderClickListener onInsuranceHeaderClickListener,
                                                                     OnInsuranceExpandClickListener onInsuranceExpandClickListener) {
        return new ViewHolderInsuranceHeaderCancel(view, onInsuranceHeaderClickListener, onInsuranceExpandClickListener);
    }

    @Override
    protected void bind(ViewHolderInsuranceHeaderCancel holder) {
        // Example: isAll true gives a checked box, isAll false with isAny true gives an
        // indeterminate box, and both false leaves it unchecked.
        if (isAllAvailableInsurancesChecked) {
            holder.checkbox.setChecked(true);
        } else if (isAnyInsuranceChecked) {
            holder.checkbox.setIndeterminate(true);
        } else {
            holder.checkbox.setChecked(false);
        }

        // Unlike the checkbox, visibility depends only on isAnyInsuranceChecked. Both price views
        // are shown and filled whenever any insurance is checked, and hidden otherwise.
        if (isAnyInsuranceChecked) {
            holder.detailPrices.setVisibility(View.VISIBLE);
            holder.totalPriceContainer.setVisibility(View.VISIBLE);

            holder.detailPrices.setText(detailedPricesText);
            holder.totalPrice.setText(currentPricesText);

            holder.changeButton.setText(buttonState.getTextResId());
            // A CollapseButton label means the group is now expanded, so this flag makes the next
            // button tap collapse it.
            holder.setInsurancesExpanded(buttonState == InsuranceHeadingButtonState.CollapseButton);
        } else {
            holder.detailPrices.setVisibility(View.GONE);
            holder.totalPriceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Compares both flags, the button state by reference and the total price text. Detailed price
     * text is not compared, and the cast throws ClassCastException for an item of another class.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        FlightsAdditionalServicesListItemInsuranceHeaderCancel newHeader = (FlightsAdditionalServicesListItemInsuranceHeaderCancel)newItem;
        return
                isAnyInsuranceChecked==newHeader.isAnyInsuranceChecked &&
                        isAllAvailableInsurancesChecked==newHeader.isAllAvailableInsurancesChecked &&
                        buttonState==newHeader.buttonState &&
                        currentPricesText.toString().equals(newHeader.currentPricesText.toString());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderInsuranceHeaderCancel extends RecyclerUniversalViewHolder {

        private final IndeterminateCheckBox checkbox;
        private final ImageView info;
        private final TextView detailPrices;
        private final View totalPriceContainer;
        private final TextView totalPrice;
        private final Button changeButton;
        /**
         * Set on each bind, because the change button listener is attached once per holder and
         * needs the current row's expand state.
         */
        private boolean isInsurancesExpanded;

        private ViewHolderInsuranceHeaderCancel(View itemView,
                                                final OnInsuranceHeaderClickListener onInsuranceHeaderClickListener,
                                                final OnInsuranceExpandClickListener onInsuranceExpandClickListener) {
            super(itemView);

            checkbox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_cancel_checkbox);
            info = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_cancel_icn_info);
            detailPrices = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_cancel_text_prices_for_each);
            totalPriceContainer = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_cancel_container_total_price);
            totalPrice = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_cancel_text_total_prices);
            changeButton = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insurance_header_cancel_button_change);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Every listener here first checks the base holder's canHandleClick(). A row
                    // click reports Package2 to onInsuranceGroupClick.
                    if (canHandleClick()) {
                        onInsuranceHeaderClickListener.onInsuranceGroupClick(InsurancePackageName.Package2);
                    }
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        onInsuranceHeaderClickListener.onInsuranceInfoClick(InsurancePackageName.Package2);
                    }
                }
            });

            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        // Expanded groups get the collapse callback and collapsed groups get the
                        // expand callback, based on the state written by the last bind.
                        if (isInsurancesExpanded) {
                            onInsuranceExpandClickListener.onCollapseInsurancesForPackage(InsurancePackageName.Package2);
                        } else {
                            onInsuranceExpandClickListener.onExpandInsurancesForPackage(InsurancePackageName.Package2);
                        }
                    }
                }
            });
        }

        public void setInsurancesExpanded(boolean isInsurancesExpanded) {
            this.isInsurancesExpanded = isInsurancesExpanded;
        }
    }
}
