/*
 * Input the view passes to the presenter on the passenger step: the bonus card, middle name,
 * passport issue data and passport chosen in the dialogs of FlightsPassengersPresenterToView, each
 * keyed by passenger id.
 */
package com.evtetec.android.main.flights.makeOrder.passengers.interfaces;

import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.BonusCardForAirCompanyData;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.view.FlightsCustomerAndPassengersListItemPassenger;

/**
 * Also inherits passenger item clicks from
 * FlightsCustomerAndPassengersListItemPassenger.OnPassengerClickListener.
 */
public interface FlightsPassengersViewToPresenter extends FlightsCustomerAndPassengersListItemPassenger.OnPassengerClickListener {

    void setSelectedBonusCard( String passengerId,  BonusCardForAirCompanyData selectedBonusCard);

    void setNewMiddleName( String passengerId,  String middleNameResult);

    void setNewIssueData( String passengerId,  String passportId, String issueData, String ownerName );

    void setSelectedPassport( String passengerId,  String passportId);
}
