/*
 * Callbacks through which the model hands passenger data back to the presenter, on top of the
 * inherited dialog and passenger callbacks. NotebookFlightsModel calls onGetAllPassengers after it
 * resets the filter, onGetFilteredPassengers while a filter result is kept, and
 * onGetDataForReturnResult when the screen's result is requested.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsModelToPresenter;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersModelToPresenter;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;

public interface NotebookFlightsModelToPresenter extends DialogsModelToPresenter, FlightsPassengersModelToPresenter {
    void onGetAllPassengers(ArrayList<PersonData> list, ArrayList<CodeNameData> arrayList, HashMap<String, String> newMiddleNamesForPassengers);

    /**
     * isListEmpty is true when filteredList has size zero, for example when a filter matches
     * nobody.
     */
    void onGetFilteredPassengers(ArrayList<PersonData> filteredList, ArrayList<CodeNameData> allowedAirCompaniesFordBonusCards, boolean isListEmpty, HashMap<String, String> newMiddleNamesForPassengers);

    void onGetDataForReturnResult(ArrayList<PersonData> newPassengers, ArrayList<PersonData> notebookPassengers, HashMap<String, String> newMiddleNamesForPassengers);
}
