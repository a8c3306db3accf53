/*
 * Declares what the presenter asks of the router: opening the policy holder, insurance policy,
 * travel insurance policy, online info and payment screens; going back when no insurances exist;
 * and reading the phone, the order data, the selected passengers and the additional-services
 * availability.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.additionalServices.insurances.beans.PolicyHolderData;
import com.evtetec.android.main.additionalServices.travelInsurances.beans.TravelInsuranceSportType;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;

import org.threeten.bp.LocalDate;

public interface FlightsAdditionalServicesPresenterToRouter extends BlockScreenPresenterToRouter {

    void startPolicyHolderActivity(PersonData pagePersonData);
    void startInsurancePolicyActivity(InsurancePackageName insurancePackageName);
    void startTravelInsurancePolicyActivity();
    /**
     * This overload takes no arguments, while the next one passes the selected insurances, the
     * cancel insurance date pairs, the travel sport types and the policy holder.
     */
    void startPaymentStepActivity();
    void startPaymentStepActivity(ArrayList<InsuranceForPassengerData> selectedInsurancesDatas, HashMap<String, SerializedPair<LocalDate,LocalDate>> cancelInsuranceSelectedDates, HashMap<String,TravelInsuranceSportType> travelInsuranceSelectedSportTypes, PolicyHolderData holderData);
    /**
     * These four getters are the only non-void methods here, letting the presenter read order
     * context from the router.
     */
    PhoneData getPhone();
    FlightsMakeOrderData getFlightsMakeOrderData();
    ArrayList<PersonData> getSelectedPassengers();
    AdditionalServicesAvailabilityData getAdditionalServices();
    void startOnlineInfoActivity(InsurancePackageName insurancePackageName);
    void backDueNoInsurancesError();
}
