/*
 * Lists the navigation and screen-level actions the presenter asks of its router. These are
 * opening the notebook, starting the additional services, payment or ticket-details activity,
 * showing validation errors, and going back to restart the search. The router also supplies values
 * it holds: the make-order params, the isPytonRule flag and whether the screen came from a deep
 * link. Notebook results return through
 * FlightsCustomerAndPassengersRouterToPresenter.saveSelectionFromNotebook.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersPresenterToRouter;
import com.evtetec.android.main.flights.makeOrder.validate.ValidateResultBean;
import com.evtetec.android.network.requests.params.FlightsMakeOrderParams;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;

public interface FlightsCustomerAndPassengersPresenterToRouter extends BlockScreenPresenterToRouter, FlightsPassengersPresenterToRouter {

    /**
     * The first five parameters return with the same types in saveSelectionFromNotebook (picked
     * persons, adults, counters, an extra-data map, bonus cards). Document types, isPytonRule, the
     * selected extra-data map and isAuthorized go only one way.
     */
    void openNotebook(ArrayList<PersonData> pickedPersons,
                      ArrayList<PersonData> adults,
                      PassengersCountersData counters,
                      HashMap<String, String> extraData,
                      HashMap<String, BonusCardForAirCompanyData> bonusCards,
                      ArrayList<CodeNameData> documentTypes,
                      boolean isPytonRule,
                      HashMap<String, String> selectedExtraData, boolean isAuthorized);

    /**
     * Unlike startPaymentStepActivity, this also receives availabilityData, matching the extra
     * argument of onGetDataForAdditionalServicesStep.
     */
    void startAdditionalServicesStepActivity(FlightsMakeOrderData searchParams,
                                             String customerEmail,
                                             PhoneData customerPhone,
                                             ArrayList<PersonData> passengers,
                                             ArrayList<CodeNameData> extraTypes,
                                             AdditionalServicesAvailabilityData availabilityData);

    void startPaymentStepActivity(FlightsMakeOrderData searchParams,
                                  String customerEmail,
                                  PhoneData customerPhone,
                                  ArrayList<PersonData> passengers,
                                  ArrayList<CodeNameData> extraTypes);

    void startTicketDetailsActivity(FlightsMakeOrderData searchParams);

    /**
     * Takes the same ValidateResultBean that onSelectedPassengerNotValid delivers, plus an
     * extra-data map. The reply path back to the presenter is confirmContinueWithValidationErrors.
     */
    void showValidateErrors(ValidateResultBean resultData,
                            ArrayList<PersonData> selectedPassengers,
                            HashMap<String, String> extraData);

    /**
     * The presenter reads the order params from the router here, not from the model.
     */
    FlightsMakeOrderParams getMakeOrderParams();

    void backAndRestartSearch();

    boolean getIsPytonRule();

    boolean fromDeepLink();
}
