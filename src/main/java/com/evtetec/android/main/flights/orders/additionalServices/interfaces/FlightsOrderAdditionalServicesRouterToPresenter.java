/*
 * Marker interface that adds nothing to BlockScreenRouterToPresenter and serves as the
 * screen-specific router-to-presenter contract.
 */
package com.evtetec.android.main.flights.orders.additionalServices.interfaces;

import com.evtetec.android.basepages.mvp.blockElements.interfaces.BlockScreenRouterToPresenter;

public interface FlightsOrderAdditionalServicesRouterToPresenter extends BlockScreenRouterToPresenter {
}
