/*
 * Shows one insured passenger in the order's additional-services list as a row with a checkbox,
 * the full name, a description line and an optional error text. bind copies the item's state into
 * a reused view holder. The holder's two click handlers read the state set by the latest bind. A
 * tap forwards the bound AviaAncillaryData to the listener only if three things hold: the row is
 * selectable, the base holder allows the click, and the service is not already issued. An issued
 * status overrides the selection: the checkbox shows as checked and is locked.
 */
package com.evtetec.android.main.flights.orders.additionalServices.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;

public class FlightsOrderAdditionalServicesListItemAviaAncillaryInsured extends RecyclerUniversalItem<FlightsOrderAdditionalServicesListItemAviaAncillaryInsured.ViewHolderAviaOrderInsured> {

    /**
     * This sentinel in errorTextResId marks the row as selectable. Any other value is used as a
     * string resource for the error text and disables selection.
     */
    public static final int NO_ERROR = -1;

    /**
     * The layout id doubles as the view type. getItemViewType returns the same layout, and the
     * activity's adapter switch matches on this constant.
     */
    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_lis_item_avia_ancillary_insured;
    private final String passengerId;
    private final CharSequence fullName;
    private final CharSequence description;
    private final InsurancePackageName packageName;
    private final boolean isSelected;
    private final int errorTextResId;
    private final AviaAncillaryData aviaAncillaryData;

    private boolean isIssued = false;

    public FlightsOrderAdditionalServicesListItemAviaAncillaryInsured(
            String passengerId,
            CharSequence fullName,
            CharSequence description,
            InsurancePackageName packageName,
            boolean isSelected,
            int errorTextResId,
            AviaAncillaryData aviaAncillaryData
    ) {
        this.passengerId = passengerId;
        this.fullName = fullName;
        this.description = description;
        this.packageName = packageName;
        this.isSelected = isSelected;
        this.errorTextResId = errorTextResId;
        this.aviaAncillaryData = aviaAncillaryData;
    }

    public static ViewHolderAviaOrderInsured getHolder(View root, OnInsuredPassengerOrderClickListener listener) {
        return new ViewHolderAviaOrderInsured(root, listener);
    }

    @Override
    protected void bind(ViewHolderAviaOrderInsured holder) {
        // For example, errorTextResId == NO_ERROR gives true: the checkbox is enabled and the
        // error is hidden. Any resource id gives false: the checkbox is disabled and that text is
        // shown as the error.
        final boolean canBeSelected = errorTextResId == NO_ERROR;

        // These are the defaults for the row. The issued branch below may replace them.
        holder.checkBox.setChecked(isSelected);
        holder.checkBox.setEnabled(canBeSelected);

        // An issued service is always shown checked, whatever isSelected holds. It is neither
        // enabled nor clickable, and the holder is told to ignore taps.
        if (aviaAncillaryData.status().equals(AviaAncillaryData.Status.Issued)) {
            holder.checkBox.setChecked(true);
            holder.checkBox.setEnabled(false);
            holder.checkBox.setClickable(false);

            isIssued = true;
            holder.setIsIssued(true);
        } else {

            // Holders are reused by RecyclerView. A row that is not issued therefore sets
            // clickable, enabled and the issued flag again, so a row that last showed an issued
            // passenger does not stay locked.
            holder.checkBox.setClickable(canBeSelected);
            holder.checkBox.setEnabled(canBeSelected);

            isIssued = false;
            holder.setIsIssued(false);
        }

        holder.textFullName.setText(fullName);
        // The description text goes into the birth-date view.
        holder.textBirthDate.setText(description);
        holder.setPassengerId(passengerId);
        holder.setPackageName(packageName);
        // The holder keeps this data so its click handlers can pass it to the listener.
        holder.setInsurance(aviaAncillaryData);

        if (canBeSelected)
            holder.textError.setVisibility(View.GONE);
        else {
            holder.textError.setText(errorTextResId);
            holder.textError.setVisibility(View.VISIBLE);
        }

        // Both click guards in the holder read this value, so it must be set on every bind.
        holder.setCanBeSelected(canBeSelected);
    }

    @Override
    public String getItemId() {
        // The item id is the passenger id, not the name that areItemsTheSame compares.
        return passengerId;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem other) {
        // The cast assumes the other item is the same class. Contents match when selection, error
        // resource, name text and description text are equal. Package name, passenger id and
        // issued status are not compared.
        FlightsOrderAdditionalServicesListItemAviaAncillaryInsured otherItem =
                (FlightsOrderAdditionalServicesListItemAviaAncillaryInsured) other;
        return isSelected == otherItem.isSelected
                && errorTextResId == otherItem.errorTextResId
                && fullName.toString().equals(otherItem.fullName.toString())
                && description.toString().equals(otherItem.description.toString());
    }

    @Override
    public boolean areItemsTheSame(RecyclerUniversalItem other) {
        FlightsOrderAdditionalServicesListItemAviaAncillaryInsured otherItem =
                (FlightsOrderAdditionalServicesListItemAviaAncillaryInsured) other;
        // Two rows count as the same item when their full-name strings are equal.
        return fullName.toString().equals(otherItem.fullName.toString());
    }

    @Override
    public int getItemViewType() {
        return R.layout.flights_additional_services_ac_lis_item_avia_ancillary_insured;
    }

    /**
     * Holds the row's views plus the state copied in by bind. The click listeners are attached
     * once in the constructor, so they always act on the most recently bound data.
     */
    public static class ViewHolderAviaOrderInsured extends RecyclerUniversalViewHolder {

        private final CheckBox checkBox;
        private final TextView textFullName;
        private final TextView textBirthDate;
        private final TextView textError;
        private String passengerId;
        private boolean canBeSelected;
        private InsurancePackageName packageName;
        private AviaAncillaryData aviaAncillaryData;
        private boolean isIssued;

        private ViewHolderAviaOrderInsured(View root, final OnInsuredPassengerOrderClickListener listener) {
            super(root);
            checkBox = root.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_checkbox);
            textFullName = root.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_text_full_name);
            textBirthDate = root.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_text_birth_date);
            textError = root.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_text_error);
            // A tap anywhere on the row is forwarded only if the row can be selected, the base
            // holder allows the click, and the service is not issued.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewHolderAviaOrderInsured.this.canBeSelected &&
                            ViewHolderAviaOrderInsured.this.canHandleClick() &&
                            !ViewHolderAviaOrderInsured.this.isIssued)
                        listener.onAviaInsuredClick(aviaAncillaryData);
                }
            });
            // The checkbox uses the same guard as the whole row, so both paths send the same
            // callback.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ViewHolderAviaOrderInsured.this.canBeSelected &&
                            ViewHolderAviaOrderInsured.this.canHandleClick() &&
                            !ViewHolderAviaOrderInsured.this.isIssued)
                        listener.onAviaInsuredClick(aviaAncillaryData);
                }
            });
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public void setPackageName(InsurancePackageName packageName) {
            this.packageName = packageName;
        }

        public void setInsurance(AviaAncillaryData aviaAncillaryData) {
            this.aviaAncillaryData = aviaAncillaryData;
        }

        public void setCanBeSelected(boolean canBeSelected) {
            this.canBeSelected = canBeSelected;
        }

        public void setIsIssued(boolean isIssued) {
            this.isIssued = isIssued;
        }
    }
}
