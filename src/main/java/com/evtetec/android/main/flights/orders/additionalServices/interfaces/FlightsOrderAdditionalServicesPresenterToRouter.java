/*
 * Navigation and screen-input operations the presenter uses from the router: returning so the
 * order reloads, opening the payment step with chosen ancillaries, and reading the order data, the
 * additional-services availability and whether the main cart is being edited.
 */
package com.evtetec.android.main.flights.orders.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenPresenterToRouter;
import com.evtetec.android.main.additionalServices.aviaAncillary.AviaAncillaryData;
import com.evtetec.android.main.additionalServices.beans.AdditionalServicesAvailabilityBean;
import com.evtetec.android.main.flights.orders.beans.FlightsOrderData;

import java.util.ArrayList;

public interface FlightsOrderAdditionalServicesPresenterToRouter extends BlockScreenPresenterToRouter {

    void returnWithReloadOrder();

    AdditionalServicesAvailabilityBean getAdditionalSevicesAvailability();

    boolean isEditMainCart();

    FlightsOrderData getFlightsOrderData();

    void startPaymentStepActivity(ArrayList<AviaAncillaryData> aviaAncillary);
}
