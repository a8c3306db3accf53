/*
 * Declares the callbacks through which a model hands the presenter its results. These are dates
 * with a price type per date, weekday lists, an integer per price type, and three failure cases:
 * network error, price types error and empty price types.
 */
package com.evtetec.android.main.calendar.intrfaces;

import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsModelToPresenter;
import com.evtetec.android.main.calendar.model.PriceType;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;

public interface DatesWithPricesModelToPresenter extends RequestsModelToPresenter {

    /**
     * Delivers several results in one call. The LinkedHashMap keeps its dates in insertion order.
     */
    void onGetDates(ArrayList<LocalDate> arrivalsDate, LinkedHashMap<LocalDate, PriceType> graphPrices,
                    ArrayList<LocalDate> pricesForDates, ArrayList<DayOfWeek> daysOfWeek);

    void onGetPricesForDates(LinkedHashMap<LocalDate, PriceType> dateTypeLinkedHashMap);

    void onGetDaysOfWeek(ArrayList<DayOfWeek> 
                             daysOfWeek);

    void onGetPriceTypes(LinkedHashMap<PriceType, Integer> crpPriceTypesMap);

    void onNetworkError();

    void onPriceTypesError();

    void onEmptyPriceTypes();

}
