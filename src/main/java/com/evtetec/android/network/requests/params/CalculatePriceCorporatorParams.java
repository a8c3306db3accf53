/*
 * Adds a currency to CalculatePriceParams. Both constructors pass every other argument to a parent
 * constructor and give null as the parent's last argument.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelOfferAlfaStraBean;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

public class CalculatePriceCorporatorParams extends CalculatePriceParams{

    /**
     * Held only by this subclass; neither constructor passes it to the parent.
     */
    public final Currency currency;

    public CalculatePriceCorporatorParams(String lang, String customerId, String backUrl,
                                          ArrayList<String> selectedPassengersId, String clientTotal,
                                          String clientTotalValue, ArrayList<InsuranceForPassengerData> interestedInsurance, TravelOfferAlfaStraBean offerBean,
                                          HashMap<String, SerializedPair<LocalDate, LocalDate>> dateInterestedInsurance,
                                          HashMap<String, TravelInsuranceSportType> sportTypes, Currency currency) {
        // The parent receives lang, backUrl, customerId in that order, which differs from this
        // constructor's own parameter order of lang, customerId, backUrl.
        super(lang, backUrl, customerId, selectedPassengersId, clientTotal, clientTotalValue, interestedInsurance,offerBean,dateInterestedInsurance,sportTypes,null);
        this.currency = currency;
    }

    public CalculatePriceCorporatorParams(ArrayList<String> selectedPassengers, String selectedTripId, String lang,
                                          String customerId, ArrayList<InsuranceForPassengerData> interestedInsurance, TravelOfferAlfaStraBean offerBean,
                                          HashMap<String, SerializedPair<LocalDate, LocalDate>> dateInterestedInsurance,
                                          HashMap<String, TravelInsuranceSportType> sportTypes, Currency currency) {
        // This variant takes a selected trip id instead of a back URL and client totals.
        super(selectedPassengers, selectedTripId, lang, customerId,
                interestedInsurance,offerBean,dateInterestedInsurance,sportTypes, null);
        this.currency = currency;
    }
}
