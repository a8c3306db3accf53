/*
 * Lists the requests the customer and passengers presenter makes of its model. They cover login
 * and logout, updates to email, phone number and phone country, and data queries whose answers
 * come back through FlightsCustomerAndPassengersModelToPresenter. The first step can load from
 * cache or from the network. Requests for later steps pass the selected passengers as a set of
 * strings, a map of selected values and bonus cards keyed by string.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersPresenterToModel;
import com.evtetec.android.refactor.model.passenger.PersonData;
import com.evtetec.core.common.utils.Country;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public interface FlightsCustomerAndPassengersPresenterToModel extends BlockScreenPresenterToModel, FlightsPassengersPresenterToModel {

    void login();

    void logout();

    void onLogoutSuccess();

    void onLoginSuccess();

    void updatePhoneNumber(String number);

    void updatePhoneCountry(Country country);

    void updateExponeaCustomer();

    void getInfoForNotebook();

    void getAdditionalServicesAvailability();

    void getDataForFirstStepFromCache();

    void getDataForFirstStepFromNetwork(boolean returnDataInOnPostInvoke);

    /**
     * Takes the same three arguments as getDataForAdditionalServicesStep.
     * validateSelectedPassengers takes only the first two, with no bonus cards.
     */
    void getDataForPaymentStep(Set<String> selectedPassengers,
                               HashMap<String, String> selectedValues,
                               HashMap<String, BonusCardForAirCompanyData> bonusCards);

    void getDataForAdditionalServicesStep(Set<String> selectedPassengers,
                                          HashMap<String, String> selectedValues,
                                          HashMap<String, BonusCardForAirCompanyData> bonusCards);

    void getDataForTicketDetails();

    void validateSelectedPassengers(Set<String> selectedPassengers,
                                    HashMap<String, String> selectedValues);

    void confirmCustomerInfoValid();

    void updateEmail(String email);

    /**
     * The argument types match the first two lists and the extra-fields map that
     * FlightsCustomerAndPassengersRouterToPresenter.saveSelectionFromNotebook receives.
     */
    void saveSelectionFromNotebookData(ArrayList<PersonData> newPassengers,
                                       ArrayList<PersonData> savedPassengers,
                                       HashMap<String, String> extraFieldsMap);

    /**
     * The only member here that returns a value, read directly by the presenter.
     */
    boolean sendPytonRuleToPresenter();
}
