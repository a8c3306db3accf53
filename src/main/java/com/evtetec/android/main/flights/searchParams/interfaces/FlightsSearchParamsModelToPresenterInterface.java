/*
 * Callbacks the flights search params model uses to hand results to its presenter. They carry
 * updated params data, a segment chosen for airport or date editing, passenger data with travel
 * class, and request parameters ready for a search.
 */
package com.evtetec.android.main.flights.searchParams.interfaces;

import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchParamsData;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;

import java.util.ArrayList;

/**
 * What the search params model reports back to its presenter.
 */
public interface FlightsSearchParamsModelToPresenterInterface {

    void onUpdateData(FlightsSearchParamsData data, boolean shouldRefresh);

    void onGetSegmentForEdit(FlightsSearchParamsData data, boolean shouldRefresh);

    void onPassengersDataAndTravelClass(FlightsSearchParamsData data);

    /**
     * Receives one segment together with its number and a flag telling whether its departure point
     * is the one to edit.
     */
    void onGetSegmentForEditAirport(FlightsSearchSegmentData segment, boolean isDirectionDeparture, int segmentNumber);

    /**
     * Receives the whole segment list plus the id of the segment to edit, along with the travel
     * class.
     */
    void onGetSegmentForEditDate(ArrayList<FlightsSearchSegmentData> segments, String segmentId, TravelClass travelClass);

    void onGetDataForSearch(SearchFlightsNewRequestParams params);
}
