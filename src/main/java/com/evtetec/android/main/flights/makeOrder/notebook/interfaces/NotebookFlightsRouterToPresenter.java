/*
 * Router-to-presenter contract that adds nothing to the inherited
 * FlightsPassengersRouterToPresenter methods.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.interfaces;

import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersRouterToPresenter;

public interface NotebookFlightsRouterToPresenter extends FlightsPassengersRouterToPresenter {

}
