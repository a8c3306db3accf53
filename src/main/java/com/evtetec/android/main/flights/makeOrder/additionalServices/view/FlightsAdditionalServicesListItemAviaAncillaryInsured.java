/*
 * Builds one selectable passenger row for the avia ancillary insurance list. The item holds a
 * fixed snapshot of the passenger's name, birth date, selection flag and optional error, and bind
 * copies that snapshot into a reusable ViewHolderAviaInsured. The holder attaches one row click
 * listener when it is created. That listener reads the canBeSelected flag and insurance data
 * stored by the latest bind, so a click reports the passenger the row currently shows. A row whose
 * error resource id is anything other than NO_ERROR is drawn with a disabled checkbox, shows its
 * error text and ignores clicks.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;

public class FlightsAdditionalServicesListItemAviaAncillaryInsured extends RecyclerUniversalItem<FlightsAdditionalServicesListItemAviaAncillaryInsured.ViewHolderAviaInsured> {

    /**
     * The layout resource id is also the value getItemViewType returns for this item.
     */
    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_lis_item_avia_ancillary_insured;

    /**
     * Sentinel for errorTextResId meaning the passenger can be selected; any other value is used
     * as a string resource id for the error text.
     */
    public static final int NO_ERROR = -1;

    private final boolean isSelected;
    private final int errorTextResId;

    private final String passengerId;
    private final CharSequence fullName;
    private final CharSequence birthDate;
    private final InsurancePackageName packageName;
    private final InsuranceForPassengerData insuranceForPassengerData;


    public FlightsAdditionalServicesListItemAviaAncillaryInsured(String passengerId, CharSequence fullName, CharSequence birthDate,
                                                                 InsurancePackageName insurancePackageName, boolean isSelected, int errorTextResId, InsuranceForPassengerData insuranceForPassengerData) {
        this.passengerId = passengerId;
        this.fullName = fullName;
        this.birthDate = birthDate;
        this.packageName = insurancePackageName;
        this.isSelected = isSelected;
        this.errorTextResId = errorTextResId;
        this.insuranceForPassengerData = insuranceForPassengerData;
    }

    /**
     * Variant without a birth date. It stores an empty string rather than null, so bind shows
     * blank text and areContentsTheSame can call toString on it.
     */
    public FlightsAdditionalServicesListItemAviaAncillaryInsured(String passengerId, CharSequence fullName,
                                                                 InsurancePackageName insurancePackageName, boolean isSelected, int errorTextResId, InsuranceForPassengerData insuranceForPassengerData) {
        this.passengerId = passengerId;
        this.fullName = fullName;
        this.birthDate = "";
        this.packageName = insurancePackageName;
        this.isSelected = isSelected;
        this.errorTextResId = errorTextResId;
        this.insuranceForPassengerData = insuranceForPassengerData;
    }

    /**
     * The click listener is captured once here, while per-item data reaches the holder later
     * through bind.
     */
    public static ViewHolderAviaInsured getHolder(View view, OnInsuredPassengerClickListener onInsuredPassengerClickListener) {
        return new ViewHolderAviaInsured(view, onInsuredPassengerClickListener);
    }

    @Override
    protected void bind(ViewHolderAviaInsured holder) {
        // Example: an errorTextResId of -1 gives true, so the checkbox is enabled, the error is
        // hidden and clicks are forwarded. Any real resource id disables the checkbox, shows that
        // text and makes the row ignore clicks.
        boolean canBeSelected = (errorTextResId == NO_ERROR);

        holder.checkBox.setChecked(isSelected);
        holder.checkBox.setEnabled(canBeSelected);
        holder.textFullName.setText(fullName);
        holder.textBirthDate.setText(birthDate);
        // The holder's per-item state is rewritten on every bind because holders are reused across
        // rows and the click listener reads this state rather than the item.
        holder.setPassengerId(passengerId);
        holder.setPackageName(packageName);
        holder.setInsurance(insuranceForPassengerData);

        if (canBeSelected) {
            holder.textError.setVisibility(View.GONE);

        } else {
            holder.textError.setText(errorTextResId);
            holder.textError.setVisibility(View.VISIBLE);
        }
        // Stored so that the click listener applies the same selectability that the checkbox's
        // enabled state shows.
        holder.setCanBeSelected(canBeSelected);

    }

    @Override
    public String getItemId() {
        return passengerId;
    }

    /**
     * Only selection, error id and birth date text are compared. Comparing toString values lets
     * different CharSequence types with equal text match, and the cast throws ClassCastException
     * if newItem is of another class.
     */
    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem newItem) {
        FlightsAdditionalServicesListItemAviaAncillaryInsured newInsured = (FlightsAdditionalServicesListItemAviaAncillaryInsured) newItem;
        return (isSelected == newInsured.isSelected && errorTextResId == newInsured.errorTextResId && birthDate.toString().equals(newInsured.birthDate.toString()));
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderAviaInsured extends RecyclerUniversalViewHolder {

        private final CheckBox checkBox;
        private final TextView textFullName;
        private final TextView textBirthDate;
        private final TextView textError;

        private String passengerId;
        private InsurancePackageName packageName;
        private InsuranceForPassengerData insuranceForPassengerData;

        private boolean canBeSelected;


        private ViewHolderAviaInsured(View itemView, final OnInsuredPassengerClickListener callback) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_checkbox);
            textFullName = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_text_full_name);
            textBirthDate = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_text_birth_date);
            textError = itemView.findViewById(R.id.flights_additional_services_ac_list_item_avia_insured_text_error);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the row's own selectability and the base holder's canHandleClick() must
                    // pass before the passenger's insurance data is reported.
                    if (canBeSelected && canHandleClick()) {
                        callback.onAviaInsuredClick(insuranceForPassengerData);
                    }
                }
            });

        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public void setPackageName(InsurancePackageName insurancePackageName) {
            this.packageName = insurancePackageName;
        }

        public void setInsurance(InsuranceForPassengerData insuranceForPassengerData) {
            this.insuranceForPassengerData = insuranceForPassengerData;
        }

        public void setCanBeSelected(boolean canBeSelected) {
            this.canBeSelected = canBeSelected;
        }
    }

}
