/*
 * Declares what the search-params presenter pushes back to its screen: full redraws or row-only
 * refreshes of the item list together with the passenger counters, plus single actions such as
 * showing the passengers view, a toast, a voice-search refusal dialog or scrolling to the top.
 */
package com.evtetec.android.main.flights.searchParams.interfaces;

import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.flights.searchParams.model.PassengersCountersData;

import java.util.ArrayList;

/**
 * What the search params presenter shows on its screen.
 */
public interface FlightsSearchParamsPresenterToViewInterface {

    void updateView(ArrayList<RecyclerUniversalItem> items, PassengersCountersData counter, boolean serchButtonEnabled, boolean isFirstSegmentFav);

    void updateListItems(ArrayList<RecyclerUniversalItem> items, PassengersCountersData counter);

    void showPassengersView();

    void showToast(int id);

    void showVoiceSearchNotAllowedDialog();

    void scrollToTop();
}
