/*
 * Declares what the presenter reads from the router and what it hands back. It reads the date to
 * scroll to, the travel class, segments, city codes and the chosen segment number, and hands back
 * the selected date.
 */
package com.evtetec.android.main.calendar.intrfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToRouter;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

public interface DatesWithPricesPresenterToRouter extends RequestsPresenterToRouter {

    LocalDate getDateToScroll();

    void returnSelectedDate(LocalDate date);

    TravelClass getTravelClass();

    ArrayList<FlightsSearchSegmentData> getSegments();

    String getDepartureCityCode();

    String getArrivalCityCode();

    /**
     * The segment number is returned as a String, not as an integer.
     */
    String getChosenSegmentNumber();

}
