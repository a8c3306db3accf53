/*
 * Declares the calls through which the model hands results of the additional-services screen back
 * to the presenter: available dates for fly, cancel and travel insurances, the full insurance set,
 * payment data, online check-in keys, the policy holder for editing, and error or empty-data
 * signals. Except for one tag getter, every method returns void, so each call only notifies.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenModelToPresenter;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.flights.beans.PricingVariantData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.beans.SegmentsData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public interface FlightsAdditionalServicesModelToPresenter extends BlockScreenModelToPresenter {
    void onGetAllAvailableInsurancesForFlyInsurances(HashSet<String> availableDatesForFlyInsurances, InsuranceRate availableAverageRate);
    void onGetAllAvailableInsurancesForCancelInsurances(HashSet<String> availableDatesForCancelInsurances);
    /**
     * Carries the whole insurance state in one call, including segments both as a list and as a
     * map keyed by Integer.
     */
    void onGetAllInsurances(PolicyHolderData policyHolderData, ArrayList<InsuranceForPassengerData> insuranceForPassengerDatas, PricingVariantData pricingVariantData, ArrayList<SegmentsData> segmentsDatas, HashMap<Integer, SegmentsData> travelMap, boolean enableTravelInsurance) ;
    void onGetSelectedDataForPayment(ArrayList<InsuranceForPassengerData> insurances, PolicyHolderData policyHolderData);
    void onConfirmAvailableInsuranceExist();
    void onGetAllAvailableAviaAncillary(ArrayList<InsuranceForPassengerData> insuranceForPassengerDatas);
    void onStabOfEmptyInsurancesList();
    void onCalculatePriceError();
    void onGetAllAvailableOnlineCheckIn(HashSet<String> availableKeys);
    void onGetAllAvailableInsurancesForTravelInsurances(HashSet<String> availableDatesForTravelInsurances);
    /**
     * The only method here that returns a value, so the model can read a dialog tag from the
     * presenter.
     */
    String getDialogTagCancelRetryCalculatePrice();
    void onStabOfEmptyPolicyHolder();
    void onGetPolicyHolderForEdit(PersonData data);
}
