/*
 * Renders one passenger's row for travel-abroad insurance. Three public constructors produce an
 * unselectable row, a selectable row, or a selected row carrying sport type and price details.
 * bind shows the details block only for a selected row and shows the error text only for a row
 * that cannot be selected. The holder sends passenger-area taps to one listener as a
 * TravelAbroadInsurance selection and sends spinner choices to a second listener as a sport-type
 * change. Both bind and the spinner listener map a spinner position to an index in
 * TravelInsuranceSportType.values(). The adapter data must therefore stay in that same order.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.evtetec.android.R;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalViewHolder;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.travelInsurances.TravelInsuranceSportTypeAdapter;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;

public class FlightsAdditionalServicesListItemInsuredTravel extends RecyclerUniversalItem<FlightsAdditionalServicesListItemInsuredTravel.ViewHolderInsured> {

    public static final int VIEW_TYPE = R.layout.flights_additional_services_ac_list_item_insured_travel;

    private final String passengerId;
    private final boolean canBeSelected;
    private final CharSequence fullName;
    private final String birthDate;
    private final boolean isSelected;

    private final TravelInsuranceSportType sportType;
    private final String textPeriod;
    private final CharSequence textDateFrom;
    private final CharSequence textDateTo;
    private final CharSequence textPrice;

    /**
     * Unselectable row: canBeSelected and isSelected are false, the sport type is None and all
     * texts are empty. bind disables the checkbox and shows the error text.
     */
    public FlightsAdditionalServicesListItemInsuredTravel(String passengerId, CharSequence fullName, String birthDate) {
        this(passengerId,
                false,
                fullName,
                birthDate,
                false,
                TravelInsuranceSportType.None,
                "",
                "",
                "",
                "");
    }

    /**
     * Selectable row with the given checked state but no details. The sport type is None and all
     * texts are empty.
     */
    public FlightsAdditionalServicesListItemInsuredTravel(String passengerId, CharSequence fullName, String birthDate, boolean isSelected) {
        this(passengerId,
                true,
                fullName,
                birthDate,
                isSelected,
                TravelInsuranceSportType.None,
                "",
                "",
                "",
                "");
    }

    /**
     * Selected row with details: canBeSelected and isSelected are both forced to true, so bind
     * always shows the details block for it.
     */
    public FlightsAdditionalServicesListItemInsuredTravel(String passengerId, CharSequence fullName, String birthDate, TravelInsuranceSportType sportType, String textPeriod, CharSequence textDateFrom, CharSequence textDateTo, CharSequence textPrice) {
        this(passengerId,
                true,
                fullName,
                birthDate,
                true,
                sportType,
                textPeriod,
                textDateFrom,
                textDateTo,
                textPrice);
    }

    private FlightsAdditionalServicesListItemInsuredTravel(String passengerId,
                                                           boolean canBeSelected,
                                                           CharSequence fullName,
                                                           String birthDate,
                                                           boolean isSelected,
                                                           TravelInsuranceSportType sportType,
                                                           String textPeriod,
                                                           CharSequence textDateFrom,
                                                           CharSequence textDateTo,
                                                           CharSequence textPrice) {
        this.passengerId = passengerId;
        this.canBeSelected = canBeSelected;
        this.fullName = fullName;
        this.birthDate = birthDate;
        this.isSelected = isSelected;
        this.sportType = sportType;
        this.textPeriod = textPeriod;
        this.textDateFrom = textDateFrom;
        this.textDateTo = textDateTo;
        this.textPrice = textPrice;
    }

    /**
     * The two listeners are fixed for the holder's lifetime. Only the passenger id and the
     * selectable flag change per bind.
     */
    public static ViewHolderInsured getHolder(View view, OnInsuredPassengerClickListener selectInsurance, OnTravelInsuredPassengerClickListener changeInsuranceListener) {
        return new ViewHolderInsured(view, selectInsurance, changeInsuranceListener);
    }

    @Override
    protected void bind(ViewHolderInsured holder) {
        holder.checkBox.setChecked(isSelected);
        holder.checkBox.setEnabled(canBeSelected);
        holder.setCanBeSelected(canBeSelected);
        holder.textFullName.setText(fullName);
        holder.textBirthDate.setText(birthDate);
        holder.setPassengerId(passengerId);

        // Only a selected row fills and shows the details. The sport type and price are left
        // untouched in the views when the row is not selected.
        if (isSelected) {
            holder.containerDetails.setVisibility(View.VISIBLE);
            holder.textError.setVisibility(View.GONE);
            // Finds the position of sportType in values(), which equals its spinner position
            // because the adapter was filled from values() in that order. For example, if
            // sportType is the third constant, the spinner is set to position 2. If no constant
            // matches, the spinner keeps the selection it had from the holder's previous bind.
            for (int i = 0; i < TravelInsuranceSportType.values().length; i++) {
                if (TravelInsuranceSportType.values()[i] == sportType) {
                    holder.spinnerSportType.setSelection(i);
                    break;
                }
            }
            holder.textPrice.setText(textPrice);
            holder.setCanBeSelected(canBeSelected);
        } else {
            holder.containerDetails.setVisibility(View.GONE);
            // An unselected row shows the error only when it cannot be selected at all. A
            // selectable but unchecked row hides it.
            if (canBeSelected) {
                holder.textError.setVisibility(View.GONE);
            } else {
                holder.textError.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getItemId() {
        // The passenger id is the row identity used to match items between list updates.
        return passengerId;
    }

    @Override
    public boolean areContentsTheSame(RecyclerUniversalItem item) {
        // Compares the checked state, sport type, dates and price. canBeSelected, the name, the
        // birth date and the period text are not part of the comparison.
        FlightsAdditionalServicesListItemInsuredTravel otherItem = (FlightsAdditionalServicesListItemInsuredTravel) item;
        return isSelected == otherItem.isSelected &&
                sportType == otherItem.sportType &&
                textDateFrom == otherItem.textDateFrom &&
                textDateTo == otherItem.textDateTo &&
                textPrice == otherItem.textPrice;
    }

    @Override
    public int getItemViewType() {
        return VIEW_TYPE;
    }

    public static class ViewHolderInsured extends RecyclerUniversalViewHolder {

        /**
         * Taps are listened for on this passenger container rather than the whole row, so touches
         * on the details block and its spinner do not toggle selection.
         */
        private final View containerPassenger;
        private final CheckBox checkBox;
        private final TextView textFullName;
        private final TextView textBirthDate;
        private final TextView textError;
        private final View containerDetails;
        /**
         * Set once in the constructor; bind changes only their content and selection.
         */
        private Spinner spinnerSportType;
        private TextView textPrice;

        private String passengerId;
        private boolean canBeSelected;

        private ViewHolderInsured(View itemView, final OnInsuredPassengerClickListener selectInsurance, final OnTravelInsuredPassengerClickListener changeInsuranceListener) {
            super(itemView);
            containerPassenger = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_container_passenger);
            checkBox = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_checkbox);
            textFullName = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_text_full_name);
            textBirthDate = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_text_birth_date);
            textError = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_text_error);

            containerDetails = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_container_details);
            spinnerSportType = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_spinner_sport_type);
            textPrice = itemView.findViewById(R.id.flights_additional_services_ac_list_item_insured_travel_text_price);

            containerPassenger.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row built without selection rights swallows the tap before canHandleClick
                    // is checked.
                    if (!canBeSelected) {
                        return;
                    }
                    if (canHandleClick()) {
                        // The package is always TravelAbroadInsurance, whatever the item; this row
                        // type carries no package of its own.
                        selectInsurance.onInsuredClick(passengerId, InsurancePackageName.TravelAbroadInsurance);
                    }
                }
            });

            // The adapter is filled once per holder with values(). The same ordering is relied on
            // by the index loop in bind and by the position lookup in onItemSelected.
            TravelInsuranceSportTypeAdapter adapter = new TravelInsuranceSportTypeAdapter(itemView.getContext());
            adapter.setData(TravelInsuranceSportType.values());
            spinnerSportType.setAdapter(adapter);
            spinnerSportType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                    // The position indexes values() directly. The passenger id is the one written
                    // by the most recent bind.
                    if (canHandleClick()) {
                        changeInsuranceListener.onChangeTravelInsuranceSportType(passengerId, TravelInsuranceSportType.values()[position]);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }

        public void setPassengerId(String passengerId) {
            this.passengerId = passengerId;
        }

        public void setCanBeSelected(boolean canBeSelected) {
            this.canBeSelected = canBeSelected;
        }
    }

    /**
     * Receives a passenger id and the newly chosen sport type from a travel row's spinner.
     */
    public interface OnTravelInsuredPassengerClickListener {
        void onChangeTravelInsuranceSportType(String passengerId, TravelInsuranceSportType triType);
    }
}
