/*
 * Lists the callbacks that the model of the customer and passengers step uses to answer its
 * presenter, on top of the auth and passengers callback sets it extends. They report loader state
 * and validation outcomes. They also deliver the gathered email, phone, passengers, document types
 * and selected extra values for the notebook, additional services, payment and ticket-details
 * steps, and for the first step in three variants. Names pair with requests in
 * FlightsCustomerAndPassengersPresenterToModel, for example getInfoForNotebook with
 * onGetInfoForNotebook and confirmCustomerInfoValid with onConfirmCustomerInfoValid.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces;

import com.evtetec.android.basepages.mvp.auth.interfaces.AuthModelToPresenter;
import com.evtetec.android.main.additionalServices.data.AdditionalServicesAvailabilityData;
import com.evtetec.android.main.beans.PhoneData;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.ScreenValidateError;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersModelToPresenter;
import com.evtetec.android.main.flights.makeOrder.validate.ValidateResultBean;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;

public interface FlightsCustomerAndPassengersModelToPresenter extends
        AuthModelToPresenter, FlightsPassengersModelToPresenter {

    void showLoader(boolean show);

    void onConfirmCustomerInfoValid();

    /**
     * The error value carries both its message resource and its analytics tag, so one argument
     * gives the presenter both.
     */
    void onDataValidationError(ScreenValidateError validateError);

    void onErrorDifferentUser(int resultMessageId);

    /**
     * Gets the validation result together with the list of passengers it refers to.
     * FlightsCustomerAndPassengersPresenterToRouter.showValidateErrors takes the same result type
     * with a passenger list.
     */
    void onSelectedPassengerNotValid(ValidateResultBean resultData, ArrayList<PersonData> passengers);

    void onSelectedPassengerValid();

    /**
     * These parameters line up with FlightsCustomerAndPassengersPresenterToRouter.openNotebook,
     * which also takes document types, isPytonRule, an extra-data map and isAuthorized.
     */
    void onGetInfoForNotebook(ArrayList<PersonData> personsData,
                              ArrayList<PersonData> savedPassengers,
                              ArrayList<CodeNameData> docTypes,
                              boolean isPytonRule,
                              HashMap<String, String> extraData, boolean isAuthorized);

    /**
     * Carries the same data as onGetDataForPaymentStep plus availabilityData, which
     * FlightsCustomerAndPassengersPresenterToRouter.startAdditionalServicesStepActivity also
     * accepts.
     */
    void onGetDataForAdditionalServicesStep(FlightsMakeOrderData orderData, String email, PhoneData phone,
                                            ArrayList<PersonData> passengers,
                                            ArrayList<CodeNameData> docTypes,
                                            AdditionalServicesAvailabilityData availabilityData,
                                            HashMap<String, String> selectedValues);

    void onGetDataForPaymentStep(FlightsMakeOrderData orderData,
                                 String email,
                                 PhoneData phone,
                                 ArrayList<PersonData> passengers,
                                 ArrayList<CodeNameData> docTypes,
                                 HashMap<String, String> selectedValues);

    void onGetDataForTicketDetails(FlightsMakeOrderData orderData);

    /**
     * Of the three first-step variants, only this one receives savedPassengers. The not-logged and
     * corporator variants get only the persons list.
     */
    void onGetDataForFirstStepPhysic(String email, PhoneData phone, ArrayList<PersonData> personData,
                                     ArrayList<PersonData> savedPassengers,
                                     FlightsMakeOrderData orderData, ArrayList<CodeNameData> docTypes,
                                     HashMap<String, String> selectedValues);

    void onGetDataForFirstStepNotLoggedPhysic(String email, PhoneData phone,
                                              ArrayList<PersonData> personsData,
                                              FlightsMakeOrderData orderData,
                                              ArrayList<CodeNameData> docTypes,
                                              HashMap<String, String> selectedValues);

    void onGetDataForFirstStepCorporator(String email, PhoneData phone, ArrayList<PersonData> personsData,
                                         FlightsMakeOrderData orderData,
                                         ArrayList<CodeNameData> docTypes,
                                         HashMap<String, String> selectedValues);

    void onGetAdditionalServicesAvailability(boolean enable);

    void showOnboardingGate();

    /**
     * This is the only member here that returns a value; the presenter calls it and reads the
     * result directly, while every other member returns void.
     */
    boolean getPytonRuleFromModel();
}
