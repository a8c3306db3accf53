/*
 * Callbacks the model uses to return results to the presenter on the passenger step: a passenger
 * loaded for editing, outcomes of the middle-name and Pyton rules (each in Corporator and Physic
 * variants), permission to select a passenger or a passport, the allowed bonus cards and
 * documents, and a refusal to edit.
 */
package com.evtetec.android.main.flights.makeOrder.passengers.interfaces;

import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.refactor.model.passenger.PassportData;
import com.evtetec.android.refactor.model.passenger.PersonData;

import java.util.ArrayList;

public interface FlightsPassengersModelToPresenter {

    void onGetNewPassengerForEdit(PersonData passengerData);

    /**
     * Takes the same two flags as
     * FlightsPassengersPresenterToRouter.updateNewPassengerWithPassport.
     */
    void onGetNewPassengerWithPassportForEdit(PersonData passengerData, String passportId, boolean needInputMiddleName, boolean isNewPassenger);

    void onGetNotebookPassengerForEdit(PersonData passengerData);

    void onStubOfMiddleNameRuleCorporator(String passengerID, String fieldOfMiddleNameError);

    void onStubOfMiddleNameRulePhysic( String passengerID);

    /**
     * Unlike the middle-name callbacks, the passenger id comes second here.
     */
    void onStubOfPytonRuleCorporator(String fieldOfSignError, String passengerId);
    void onStubOfPytonRulePhysic(String fieldOfSignError, String passengerId);

    void onConfirmToAllowSelectPassenger(PersonData newPersonData);

    void onGetAllowedBonusCardsForPassenger( String passengerId, ArrayList<BonusCardForAirCompanyData> bonusCards);

    void onGetAllDocumentsForPassenger(String passengerId,  ArrayList<PassportData> allowedPassports);

    void onConfirmToAllowSelectPassportForPassenger(String passengerId, String passportId);

    void onCannotEditPassenger();
}
