/*
 * Navigation calls from the presenter to the router: open a form for a new passenger, or reopen a
 * new or notebook passenger for update, with a flag saying whether a middle name must be entered.
 */
package com.evtetec.android.main.flights.makeOrder.passengers.interfaces;

import com.evtetec.android.refactor.model.passenger.PersonData;

public interface FlightsPassengersPresenterToRouter {

    void addNewPassenger(boolean fulldata);

    void updateNewPassenger(PersonData updatedPassenger, boolean needInputMiddleName);

    void updateNewPassengerWithPassport(PersonData updatedPassenger, String passportID, boolean needInputMiddleName, boolean isNewPassenger);

    void updateNotebookPassenger(PersonData updatedPassenger, boolean needInputMiddleName);
}
