/*
 * View contract for the notebook passenger screen: it shows a prepared list of
 * RecyclerUniversalItem rows, the current passenger count as ready text, whether search mode is
 * on, and whether the filter found nothing.
 */
package com.evtetec.android.main.flights.makeOrder.notebook.interfaces;

import com.evtetec.android.basepages.mvp.dialogs.interfaces.DialogsPresenterToView;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.flights.makeOrder.passengers.interfaces.FlightsPassengersPresenterToView;

import java.util.ArrayList;

public interface NotebookFlightsPresenterToView extends DialogsPresenterToView, FlightsPassengersPresenterToView {
    void showItems(ArrayList<RecyclerUniversalItem> data);

    void updateCurrentPassengersCount(CharSequence text);

    void updateSearchMode(boolean isSearchMode);

    void updateFiltersResult(boolean isEmpty);
}
