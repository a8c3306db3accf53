/*
 * Builds the search parameter map when a flight search starts and keeps it in the public static
 * field values, which GTMResultsAirline later extends and reads. The map holds directions, trip
 * type, traveller counts and their total, service class, departure dates and days before the first
 * flight. clickOnPriceValues is reset here as well, and GTMResultsAirline adds the currency to it.
 */
package com.evtetec.android.analytic.screens.flights;

import com.evtetec.android.analytic.DepartureDates;
import com.evtetec.android.analytic.FlightDirections;
import com.evtetec.android.analytic.screens.BaseGTMScreen;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;

import java.util.HashMap;
import java.util.List;

public class GTMSearchAvia extends BaseGTMScreen {
    @Override
    protected String getScreenName() {
        return "SearchAvia";
    }

    @Override
    protected String getPageType() {
        return "SearchResultsLoadingAvia";
    }

    @Override
    protected String getPortalName() {
        return "avia";
    }

    /**
     * This field is null until the first openScreen call with segments. Each such call replaces it
     * with a new map, so only the latest search is kept.
     */
    public static HashMap<String, Object> values;
    public static HashMap<String, Object> clickOnPriceValues = new HashMap<>();

    public void openScreen(SearchFlightsNewRequestParams searchParams) {
        // When segments are null, nothing runs and both static maps keep whatever the previous
        // search left.
        if (searchParams.getSegments() != null) {
            try {

                FlightDirections flightDirections = new FlightDirections(searchParams.getSegments());
                DepartureDates departureDates = new DepartureDates(searchParams.getSegments());

                // The field is assigned before it is filled, so if a helper throws, it is left
                // holding the partial map and the error is only logged.
                values = new HashMap<>();

                //FlightDirectionsFullInfo
                values.putAll(getFlightDirectionsFullInfo(flightDirections));

                //flyTypeInputDirections
                values.putAll(getFlyTypeInputDirectionsInfo(searchParams.getSegments()));

                //adult, child,infants
                values.putAll(getTravelersQuantityInfo(searchParams.getAdultCount(), searchParams.getChildCount(),
                        searchParams.getInfantCount()));
                values.putAll(getTotalTravelersQuantityInfo(searchParams.getAdultCount(), searchParams.getChildCount(),
                        searchParams.getInfantCount()));

                //serviceClass
                values.putAll(getServiceClassInfo(searchParams.getTravelClass()));

                //DepartureDatesFullInfo
                values.putAll(getDepartureDatesFullInfo(departureDates));

                getDaysBefore(searchParams.getSegments());
                HashMap<String, Object> appMetricaValues = new HashMap<>(values);
                appMetricaValues.put("eventType", "interaction");
                appMetricaValues.put("screenName", "MainAvia");
                appMetricaValues.remove("currency");
                appMetricaValues.remove("search_currency");

                // The cast succeeds only when the returned map is a HashMap; otherwise the
                // exception is caught below.
                clickOnPriceValues = (HashMap<String, Object>) getServiceClassInfo(searchParams.getTravelClass());

            } catch (Exception e) {
                logScreenError(e.toString());
            }
        }
    }

    private void getDaysBefore(List<FlightsSearchSegmentData> segmentsList) {
        // Only the first segment's date is used. An empty list throws IndexOutOfBoundsException,
        // which openScreen catches after values has been partly filled.
        FlightsSearchSegmentData segment = segmentsList.get(0);
        values.put("days_before", SessionManager.daysBeforeFlight(segment.date()));
    }

}
