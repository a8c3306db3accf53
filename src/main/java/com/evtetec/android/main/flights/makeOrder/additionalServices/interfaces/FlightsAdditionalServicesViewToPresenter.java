/*
 * Gathers every input the view sends to the presenter into one interface. By extending the click
 * listener interfaces for adding or editing a policy holder, insurance headers and expansion,
 * ancillary expansion, insurance rate choice and insured passengers, it lets one presenter object
 * be handed to all those list items. It also adds the next-step button and the travel insurance
 * date result.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemAddPolicyHolder;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemEditPolicyHolder;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemInsuranceHeaderFly;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.FlightsAdditionalServicesListItemInsuredTravel;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.OnAviaAncillaryExpandClickListener;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.OnInsuranceExpandClickListener;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.OnInsuranceHeaderClickListener;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.OnInsuredPassengerClickListener;

import org.threeten.bp.LocalDate;

public interface FlightsAdditionalServicesViewToPresenter extends BlockScreenViewToPresenter,
        FlightsAdditionalServicesListItemAddPolicyHolder.onAddPolicyHolderClickListener,
        FlightsAdditionalServicesListItemEditPolicyHolder.onEditPolicyHolderClickListener,
        OnInsuranceHeaderClickListener,
        OnInsuranceExpandClickListener,
        OnAviaAncillaryExpandClickListener,
        FlightsAdditionalServicesListItemInsuranceHeaderFly.OnInsuranceRateClickListener,
        OnInsuredPassengerClickListener,
        FlightsAdditionalServicesListItemInsuredTravel.OnTravelInsuredPassengerClickListener {
    void onNextStepButtonClick();
    /**
     * Has the same tag and from-date flag parameters as chooseDateFromDiapason on the view, plus
     * the chosen date.
     */
    void onTravelInsuranceDateSelected(String tag, boolean isFromDateChoosing, LocalDate date);
}
