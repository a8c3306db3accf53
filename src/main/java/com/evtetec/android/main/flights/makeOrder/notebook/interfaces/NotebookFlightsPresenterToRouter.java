/*
 * Router contract for the notebook passenger screen, added to the inherited dialog and passenger
 * routing. The getters give the screen its starting data: new and notebook passengers, passenger
 * counters, the airlines allowed for bonus cards, selected bonus cards and passports in
 * string-keyed maps, the Pyton and middle-name rule flags, and stored middle names. returnResult
 * takes the same kinds of data back in a single call.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToRouter;
import com.evtetec.android.main.flights.beans.CodeNameData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.PassengersCountersData;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersPresenterToRouter;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;
import java.util.HashMap;

public interface NotebookFlightsPresenterToRouter extends DialogsPresenterToRouter, FlightsPassengersPresenterToRouter {
    void returnResult(ArrayList<PersonData> newPassengers, ArrayList<PersonData> notebookPassengers, PassengersCountersData counters, HashMap<String, String> newMiddleNamesForPassengers, HashMap<String, BonusCardForAirCompanyData> selectedBonusCards, HashMap<String, String> selectedPassports);

    PassengersCountersData getPassengersCounters();

    ArrayList<PersonData> getNewPassengers();

    ArrayList<PersonData> getNotebookPassengers();

    ArrayList<CodeNameData> getAllowedAirCompaniesFordBonusCards();

    HashMap<String, BonusCardForAirCompanyData> getPassengerSelectedBonusCards();

    HashMap<String, String> getPassengerSelectedPassports();

    boolean getIsPytonRule();

    boolean getIsMiddleNameRule();

    HashMap<String, String> getMiddleNamesForPassengers();
}
