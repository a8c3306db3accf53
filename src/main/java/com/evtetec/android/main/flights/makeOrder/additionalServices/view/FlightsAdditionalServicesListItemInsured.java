/*
 * Renders one passenger as a selectable row in an insurance package list. The immutable item holds
 * the passenger data, the checked state and an optional error string resource, and bind copies
 * them into a reused ViewHolderInsured. The holder keeps the passenger id, package and selectable
 * flag from the last bind. Its click handler therefore always reports the passenger currently
 * shown to the OnInsuredPassengerClickListener. A row with an error shows the message, disables
 * its checkbox and ignores taps.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;

public class FlightsAdditionalServicesListItemInsured extends RecyclerUniversalItem<FlightsAdditionalServicesListItemInsured.ViewHolderInsured> {

    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_insured;
    /**
     * Sentinel for errorTextResId meaning the row has no error; any other value is passed to
     * setText as a string resource id.
     */
    public static final int NO_ERROR = -1;

    private final String passengerId;
    private final CharSequence fullName;
    private final String birthDate;
    private final InsurancePackageName packageName;
    private final boolean isSelected;
    private final int errorTextResId;

    public FlightsAdditionalServicesListItemInsured(String passengerId, CharSequence fullName, String birthDate, InsurancePackageName packageName, boolean isSelected, int errorTextResId) {
        this.passengerId = passengerId;
        this.fullName = fullName;
        this.birthDate = birthDate;
        this.packageName = packageName;
        this.isSelected = isSelected;
        this.errorTextResId = errorTextResId;
    }

    public static ViewHolderInsured getHolder(View view, OnInsuredPassengerClickListener listener) {
        return new ViewHolderInsured(view, listener);
    }

    @Override
    protected void bind(ViewHolderInsured holder) {
        // This one flag decides three things: whether the checkbox is enabled, whether the error
        // text is visible, and whether the holder accepts taps.
        boolean noError = errorTextResId == NO_ERROR;
        holder.checkBox.setChecked(isSelected);
        holder.checkBox.setEnabled(noError);
        holder.textFullName.setText(fullName);
        holder.textBirthDate.setText(birthDate);
        // Holders are recycled across passengers, so the id and package must be rewritten on every
        // bind. Otherwise a tap would report whichever passenger the holder showed before.
        holder.setPassengerId(passengerId);
        holder.setPackageName(packageName);
        if (noError) {
            holder.textError.setVisibility(View.GONE);
        } else {
            holder.textError.setText(errorTextResId);
            holder.textError.setVisibility(View.VISIBLE);
        }
        // Also reset on every bind, so a recycled holder cannot keep the selectable flag of an
        // earlier row that had no error.
        holder.setCanBeSelected(noError);
    }

    @Override
    public String getItemId() {
        return passengerId;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        FlightsAdditionalServicesListItemInsured otherItem = (FlightsAdditionalServicesListItemInsured) item;
        return  isSelected == otherItem.isSelected &&
                errorTextResId == otherItem.errorTextResId;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderInsured extends RecyclerUniversalViewHolder {

        private final CheckBox checkBox;
        private final TextView textFullName;
        private final TextView textBirthDate;
        private final TextView textError;

        private String passengerId;
        private InsurancePackageName packageName;
        private boolean canBeSelected;

        /**
         * Views are looked up once here, and the single click listener reads the mutable fields
         * that bind sets later.
         */
        private ViewHolderInsured(View itemView, final OnInsuredPassengerClickListener listener) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_checkbox);
            textFullName = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_text_full_name);
            textBirthDate = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_text_birth_date);
            textError = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_text_error);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rows bound with an error drop the tap before the base-class canHandleClick
                    // check is even consulted.
                    if (!canBeSelected) {
                        return;
                    }
                    if (canHandleClick()) {
                        listener.onInsuredClick(passengerId, packageName);
                    }
                }
            });
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public void setPackageName(InsurancePackageName packageName) {
            this.packageName = packageName;
        }

        public void setCanBeSelected(boolean canBeSelected) {
            this.canBeSelected = canBeSelected;
        }
    }
}
