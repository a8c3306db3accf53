/*
 * Requests the presenter sends to the model: loading insurances and ancillaries, repricing a
 * chosen set of insurances, and building payment data from selections. Most methods return void,
 * so their results reach the presenter only through separate callbacks.
 */
package com.evtetec.android.main.flights.orders.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToModel;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;

import java.util.ArrayList;

public interface FlightsOrderAdditionalServicesPresenterToModel extends BlockScreenPresenterToModel {

    void getAllAvailableServices();

    void getSelectedDataForPayment(ArrayList<AviaAncillaryData> insurances, ArrayList<AviaAncillaryData> aviaAncillary, ArrayList<AviaAncillaryData> services);

    void updatePricesForSelectedInsurances(ArrayList<AviaAncillaryData> insuranceServices);

    boolean getIsEditMain();

    ArrayList<AviaAncillaryData> getSelectedAviaAncillary();

    boolean getIsLoading();

    void getAvailableAviaAncillary();
}
