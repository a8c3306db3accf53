/*
 * Renders the header of the avia ancillary insurance group. It has a tri-state checkbox for none,
 * some or all available insurances selected, a total price, and a button that expands or collapses
 * the group. The item's flags and button state are fixed at construction. bind maps them onto the
 * holder and records whether the group is expanded, and the change button's listener later reads
 * that value to choose between the collapse and expand callbacks. Clicks on the row, the info icon
 * and the change button each report InsurancePackageName.AviaAncillary to their listeners.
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

public class FlightsAdditionalServicesListItemHeaderAviaAncillary extends RecyclerUniversalItem<FlightsAdditionalServicesListItemHeaderAviaAncillary.ViewHolderAviaAncillaryHeader> {

    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_header_avia_ancillary;
    private final boolean isAnyInsuranceChecked;
    private final boolean isAllAvailableInsurancesChecked;
    private final CharSequence detailedPricesText;
    private final CharSequence currentPricesText;
    private final InsuranceHeadingButtonState buttonState;

    /**
     * Default state with nothing checked and a null button state. bind reads buttonState only when
     * isAnyInsuranceChecked is true, so the null is not dereferenced there.
     */
    public FlightsAdditionalServicesListItemHeaderAviaAncillary() {
        this(false, false, "", "", null);
    }

    /**
     * Used when at least one insurance is checked. isAnyInsuranceChecked is forced to true, so
     * bind will read buttonState and it must be non-null.
     */
    public FlightsAdditionalServicesListItemHeaderAviaAncillary(boolean isAllAvailableInsurancesChecked,
                                                                CharSequence detailedPricesText,
                                                                CharSequence currentPricesText,
                                                                InsuranceHeadingButtonState isExpand) {
        this(true, isAllAvailableInsurancesChecked, detailedPricesText, currentPricesText, isExpand);
    }

    public FlightsAdditionalServicesListItemHeaderAviaAncillary(
            boolean isAnyInsurancesChecked,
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

    public static ViewHolderAviaAncillaryHeader getHolder(View view, OnInsuranceHeaderClickListener onInsuranceHeaderClickListener,
                                                          OnAviaAncillaryExpandClickListener onInsuranceExpandClickListener) {
        return new ViewHolderAviaAncillaryHeader(view, onInsuranceHeaderClickListener, onInsuranceExpandClickListener);
    }

    @Override
    protected void bind(ViewHolderAviaAncillaryHeader holder) {
        // Chooses the checkbox state. All-checked is tested first because, through the
        // four-argument constructor, it always comes together with isAnyInsuranceChecked; partial
        // selection shows as indeterminate.
        if (isAllAvailableInsurancesChecked) {
            holder.checkbox.setChecked(true);
            holder.totalPriceContainer.setVisibility(View.VISIBLE);
        } else if (isAnyInsuranceChecked) {
            holder.checkbox.setIndeterminate(true);
            holder.totalPriceContainer.setVisibility(View.GONE);
        } else {
            holder.checkbox.setChecked(false);
            holder.totalPriceContainer.setVisibility(View.GONE);
        }

        // This block sets the final price visibility and overrides the block above. Example: isAll
        // true with isAny false, which only the five-argument constructor can produce, first shows
        // the container and then hides it here.
        if (isAnyInsuranceChecked) {
            holder.totalPriceContainer.setVisibility(View.VISIBLE);

            holder.totalPrice.setText(currentPricesText);

            // The label comes from buttonState's string resource. CollapseButton means the group
            // is currently expanded, so the stored flag makes the next tap collapse it.
            holder.changeButton.setText(buttonState.getTextResId());
            holder.setInsurancesExpanded(buttonState == InsuranceHeadingButtonState.CollapseButton);
        } else {
            holder.detailPrices.setVisibility(View.GONE);
            holder.totalPriceContainer.setVisibility(View.GONE);
        }
    }

    /**
     * buttonState is compared by reference, which also copes with the null default, and prices are
     * compared as text. A change only to detailedPricesText still counts as the same contents.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        FlightsAdditionalServicesListItemHeaderAviaAncillary newHeader = (FlightsAdditionalServicesListItemHeaderAviaAncillary) newItem;
        return
                isAnyInsuranceChecked == newHeader.isAnyInsuranceChecked &&
                        isAllAvailableInsurancesChecked == newHeader.isAllAvailableInsurancesChecked &&
                        buttonState == newHeader.buttonState &&
                        currentPricesText.toString().equals(newHeader.currentPricesText.toString());
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderAviaAncillaryHeader extends RecyclerUniversalViewHolder {

        private final IndeterminateCheckBox checkbox;
        private final ImageView info;
        private final TextView detailPrices;
        private final View totalPriceContainer;
        private final TextView totalPrice;
        private final Button changeButton;
        /**
         * Copy of the bound item's expand state, kept here because the change button listener is
         * created once and must act on the current row's state.
         */
        private boolean isInsurancesExpanded;

        private ViewHolderAviaAncillaryHeader(View itemView, final OnInsuranceHeaderClickListener onInsuranceHeaderClickListener,
                                              final OnAviaAncillaryExpandClickListener onInsuranceExpandClickListener) {
            super(itemView);

            checkbox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_checkbox);
            info = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_icn_info);
            detailPrices = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_info);
            totalPriceContainer = itemView.findViewById(R.id.flights_additional_services_avia_ancillary_footer_container);
            totalPrice = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_text_total_prices);
            changeButton = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_ancillary_header_button_change);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each of the three listeners first checks the base holder's canHandleClick().
                    if (canHandleClick()) {
                        onInsuranceHeaderClickListener.onInsuranceGroupClick(InsurancePackageName.AviaAncillary);
                    }
                }
            });

            info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        onInsuranceHeaderClickListener.onInsuranceInfoClick(InsurancePackageName.AviaAncillary);
                    }
                }
            });

            changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canHandleClick()) {
                        // The callback is chosen from the state recorded by the last bind: an
                        // expanded group leads to collapse, and a collapsed group leads to expand.
                        if (isInsurancesExpanded) {
                            onInsuranceExpandClickListener.onCollapseAviaAncillary(InsurancePackageName.AviaAncillary);
                        } else {
                            onInsuranceExpandClickListener.onExpandAviaAncillary(InsurancePackageName.AviaAncillary);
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
