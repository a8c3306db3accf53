/*
 * Results the router returns to the presenter after editing. Saving and deleting are separate
 * calls for new and notebook passengers, and unselectPytonPassenger receives the full PersonData
 * rather than an id.
 */
package com.evtetec.android.main.flights.makeOrder.passengers.interfaces;

import com.evtetec.android.refactor.model.passenger.PersonData;

public interface FlightsPassengersRouterToPresenter {

    void saveUpdatedNotebookPassenger(PersonData updatePassengerData);

    void saveUpdatedNewPassenger(PersonData updatePassengerData);

    void deleteNewPassenger(String passengerID);

    void deleteNotebookPassenger(String passengerID);

    void unselectPytonPassenger(PersonData updatePassengerData);
}
