/*
 * Declares the navigation calls the search-params presenter makes through its router: picking an
 * airport for one segment, picking a date with the whole segment list and travel class, running
 * the flight search with built request params, and starting voice search.
 */
package com.evtetec.android.main.flights.searchParams.interfaces;

import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;

import java.util.ArrayList;

/**
 * The screens the search params presenter opens.
 */
public interface FlightsSearchParamsPresenterToRouterInterface {

    void startAirportForSegmentScreen(FlightsSearchSegmentData segment, boolean isDirectionDeparture, int segmentNumber);

    void startDateForSegmentScreen(ArrayList<FlightsSearchSegmentData> segments, String segmentId, TravelClass travelClass);

    void startSearchFlightScreen(SearchFlightsNewRequestParams params);

    void startVoiceSearchActivity();
}
