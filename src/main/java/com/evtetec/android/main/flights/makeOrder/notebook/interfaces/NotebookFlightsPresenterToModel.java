/*
 * Requests the presenter makes to the model; each answer comes back through the matching callback
 * of NotebookFlightsModelToPresenter, not as a return value.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToModel;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersPresenterToModel;

public interface NotebookFlightsPresenterToModel extends DialogsPresenterToModel, FlightsPassengersPresenterToModel {
    void getAllPassengersList();

    void getFilteredPassengersList();

    void filterPassengers(CharSequence filter);

    void getDataForReturnResult();
}
