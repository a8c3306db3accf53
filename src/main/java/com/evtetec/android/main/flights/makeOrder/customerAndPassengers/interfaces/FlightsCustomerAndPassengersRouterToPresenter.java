/*
 * Lists the results the router hands back to the presenter: confirmation to continue despite
 * validation errors, and the selection made in the notebook.
 */
package com.evtetec.android.main.flights.makeOrder.customerAndPassengers.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenRouterToPresenter;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersRouterToPresenter;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;

public interface FlightsCustomerAndPassengersRouterToPresenter extends BlockScreenRouterToPresenter, FlightsPassengersRouterToPresenter {

    void confirmContinueWithValidationErrors();

    /**
     * The first five parameters mirror those of openNotebook, plus a map of additional services.
     * The presenter can forward the person lists and extra fields to the model's
     * saveSelectionFromNotebookData.
     */
    void saveSelectionFromNotebook(ArrayList<PersonData> pickedPersons,
                                   ArrayList<PersonData> adults,
                                   PassengersCountersData passengersCounters,
                                   HashMap<String, String> extraFieldsMap,
                                   HashMap<String, BonusCardForAirCompanyData> bonusCards,
                                   HashMap<String, String> additionalServices);

}
