/*
 * User actions the view reports to the presenter: the base block-screen events plus the
 * insured-passenger, insurance-header, insurance-expand and ancillary-expand click listeners. One
 * presenter object can therefore be passed wherever any of these listeners is expected.
 */
package com.evtetec.android.main.flights.orders.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.OnAviaAncillaryExpandClickListener;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.OnInsuranceExpandClickListener;
import com.evtetec.android.main.flights.makeOrder.additionalServices.view.OnInsuranceHeaderClickListener;
import com.evtetec.android.main.flights.orders.additionalServices.view.OnInsuredPassengerOrderClickListener;

public interface FlightsOrderAdditionalServicesViewToPresenter extends BlockScreenViewToPresenter,
        OnInsuredPassengerOrderClickListener, OnInsuranceHeaderClickListener,
        OnInsuranceExpandClickListener, OnAviaAncillaryExpandClickListener {

    void onNextStepButtonClick();
}
