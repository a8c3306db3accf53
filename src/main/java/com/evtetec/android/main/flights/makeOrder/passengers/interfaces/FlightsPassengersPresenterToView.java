/*
 * Dialogs the presenter asks the view to open for a passenger: editing a middle name or passport
 * issue data, and picking a bonus card or a passport.
 */
package com.evtetec.android.main.flights.makeOrder.passengers.interfaces;

import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.refactor.model.passenger.PassportData;

import java.util.ArrayList;

public interface FlightsPassengersPresenterToView {

    void showDialogEditMiddleName(String passengerId, String middleNameValue);

    void showDialogEditIssueData(String passengerId, String passportId);

    /**
     * The current selection index comes before the list here, but after it in
     * showDialogChoosePassport.
     */
    void showDialogChooseBonusCard( String passengerID, int currentSelected,  ArrayList<BonusCardForAirCompanyData> bonusCardsForPassenger);

    void showDialogChoosePassport(String passengerID, ArrayList<PassportData> allDocumentsForPassenger, int currentSelectedPassport );
}
