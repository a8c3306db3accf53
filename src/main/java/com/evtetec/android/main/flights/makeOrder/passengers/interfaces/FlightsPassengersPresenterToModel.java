/*
 * Requests the presenter sends to the model on the passenger step: loading a passenger for
 * editing, saving or deleting new and notebook passengers through separate methods, storing a
 * middle name or passport issue data, and checking whether a passenger or passport may be
 * selected. Answers come back through FlightsPassengersModelToPresenter; for example,
 * getAllDocumentsForPassenger pairs with onGetAllDocumentsForPassenger.
 */
package com.evtetec.android.main.flights.makeOrder.passengers.interfaces;

import com.evtetec.android.refactor.model.passenger.PersonData;

public interface FlightsPassengersPresenterToModel {

    void getPassengerToEditById(String passengerId);

    void getPassengerWithPassportToEditById(String passengerId, String passportId);

    void saveUpdatedNotebookPassengerData(PersonData personData);

    void saveUpdatedNewPassengerData(PersonData personData);

    void deleteNewPassenger(String passengerID);

    void deleteNotebookPassenger(String passengerID);

    void savePassengerMiddleName(String passengerID, String passengerNewMiddleName);

    void  confirmPassengerIsAllowedToBeSelected(String passengerId, String passportId);

    void getAllowedBonusCardsForPassenger( String passengerId);

    void getAllDocumentsForPassenger( String passengerId);

    void confirmPassengerIsAllowedToSelectThePassport(String passengerID, String passportID);

    void savePassportIssueData(String passengerID, String passportID, String issueDate, String ownerName);
}
