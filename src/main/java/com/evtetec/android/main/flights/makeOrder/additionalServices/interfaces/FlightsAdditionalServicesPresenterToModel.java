/*
 * Declares the requests the presenter sends to the model: loading available fly, cancel and travel
 * insurances, ancillaries, online check-in and the policy holder; recalculating prices for the
 * current selection; collecting data for payment; and saving an edited policy holder. Most methods
 * return void, and the ModelToPresenter interface in this package declares on-prefixed methods
 * with matching names.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.InsuranceRate;
import com.evtetec.android.main.additionalServices.onlineCheckIn.OnlineCheckInBean;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.threeten.bp.LocalDate;

public interface FlightsAdditionalServicesPresenterToModel extends BlockScreenPresenterToModel {
    void getAllAvailableInsurancesForFlyInsurances(InsuranceRate insuranceRate);
    void getAllAvailableInsurancesForCancelInsurances();
    void getAllAvailableInsurancesForTravelInsurances();
    void getAllAvailableServices();
    void getSelectedDataForPayment(HashMap<InsurancePackageName, HashSet<String>> mFlyInsuranceSelectedDates, InsuranceRate insuranceAverageRate, ArrayList<InsuranceForPassengerData> data);
    /**
     * Takes the whole current selection: fly insurance dates per package, the average rate, cancel
     * insurance date pairs keyed by String, travel sport types keyed by String, and the
     * per-passenger insurance list.
     */
    void updatePricesForSelectedInsurances(HashMap<InsurancePackageName, HashSet<String>> mFlyInsuranceSelectedDates, InsuranceRate insuranceAverageRate, HashMap<String, SerializedPair<LocalDate,LocalDate>> cancelInsuranceSelectedDates,HashMap<String, TravelInsuranceSportType> travelInsuranceSelectedSportTypes, ArrayList<InsuranceForPassengerData> insuranceForPassengerDatas);
    void confirmAnyAvailableInsuranceExist();
    void getAvailableAviaAncillary();
    /**
     * Together with getOnlineAvailabilityFromModel, this is one of two queries that answers
     * through its return value.
     */
    boolean isAdditionalCheckinAvailability();
    void getAvailableOnlineCheckIn();
    ArrayList<OnlineCheckInBean> getOnlineAvailabilityFromModel();
    void getPolicyHolderForEdit();
    void updatePolicyHolder(PersonData mPassenger);
}
