/*
 * Concrete price-calculation request. Both constructors pass their arguments unchanged to the
 * matching CalculatePriceParams constructor, so the JSON layout comes from that class's
 * serializer.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

public class CalculatePricePhysicParams extends CalculatePriceParams {


    /**
     * Use when a fare synonym is known, so the serialized body begins with an Avia entry before
     * the passenger service entries.
     */
    public CalculatePricePhysicParams(
            String fareId,
            String orderId,
            String synonymRequestId,
            ArrayList<String> segments,
            String fullFareId,
            String fullRequestId,
            ArrayList<InsuranceForPassengerData> selectedInsurances,
            TravelOfferAlfaStraBean offer,
            HashMap<String, SerializedPair<LocalDate, LocalDate>> selectedTravelInsurancesDates,
            HashMap<String, TravelInsuranceSportType> selectedTravelInsurancesSportTypes,
            ArrayList<String> directionIndex
    ) {
        super(
                fareId,
                orderId,
                synonymRequestId,
                segments,
                fullFareId,
                fullRequestId,
                selectedInsurances,
                offer,
                selectedTravelInsurancesDates,
                selectedTravelInsurancesSportTypes,
                directionIndex
        );
    }

    /**
     * Use when only the full fare and request ids are known. The parent fills the fare synonym and
     * synonym request id with null, so no Avia entry is written.
     */
    public CalculatePricePhysicParams(
            ArrayList<String> segments,
            String orderId,
            String fullFareId,
            String fullRequestId,
            ArrayList<InsuranceForPassengerData> selectedInsurances,
            TravelOfferAlfaStraBean offer,
            HashMap<String, SerializedPair<LocalDate, LocalDate>> selectedTravelInsurancesDates,
            HashMap<String, TravelInsuranceSportType> selectedTravelInsurancesSportTypes,
            ArrayList<String> directionIndex
    ) {
        super(
                segments,
                orderId,
                fullFareId,
                fullRequestId,
                selectedInsurances,
                offer,
                selectedTravelInsurancesDates,
                selectedTravelInsurancesSportTypes,
                directionIndex
        );
    }
}
