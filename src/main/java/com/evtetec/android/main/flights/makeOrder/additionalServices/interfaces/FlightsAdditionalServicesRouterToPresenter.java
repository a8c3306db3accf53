/*
 * Lets the router pass an updated policy holder back to the presenter through its single method.
 */
package com.evtetec.android.main.flights.makeOrder.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenRouterToPresenter;
import com.evtetec.android.refactor.model.passenger.PersonData;

public interface FlightsAdditionalServicesRouterToPresenter extends BlockScreenRouterToPresenter {
    void saveUpdatedPolicyHolder(PersonData person);
}
