/*
 * Declares the requests a presenter sends to the model: loading dates, loading weekdays, and
 * cached graph prices for a route, departure date, travel class and weekends-only filter.
 */
package com.evtetec.android.main.calendar.intrfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToModel;
import com.evtetec.android.main.flights.beans.TravelClass;

import org.threeten.bp.LocalDate;

public interface DatesWithPricesPresenterToModel extends RequestsPresenterToModel {
    void getGraphPricesFromCache(LocalDate departureDate, String departureCityCode,
                                 String arrivalCityCode, TravelClass travelClass, boolean withWeekendsOnly);

    void getDates();

    void getDaysOfWeek();
}
