/*
 * Passenger-level selection callbacks. onInsuredClick is fired by both passenger row types with an
 * id and a package. onAviaInsuredClick takes a single data object instead.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.view;

import com.evtetec.android.main.additionalServices.insurances.beans.InsurancePackageName;
import com.evtetec.android.main.flights.makeOrder.additionalServices.model.InsuranceForPassengerData;

public interface OnInsuredPassengerClickListener {

    void onInsuredClick(String passengerId, InsurancePackageName packageName);

    void onAviaInsuredClick(InsuranceForPassengerData insuranceForPassengerData);
}
