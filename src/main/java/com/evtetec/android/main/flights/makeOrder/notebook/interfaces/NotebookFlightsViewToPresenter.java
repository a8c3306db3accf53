/*
 * Actions the view forwards to the presenter: returning the result, filtering by typed text,
 * cancelling the filter, and clearing one passenger's state by id.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsViewToPresenter;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersViewToPresenter;

public interface NotebookFlightsViewToPresenter extends DialogsViewToPresenter, FlightsPassengersViewToPresenter {
    void returnResult();

    void filter(CharSequence filter);

    void cancelFiltration();

    void clearPassengerStateById(String id);
}
