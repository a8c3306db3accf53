/*
 * Supplies a calendar presenter with the week layout, the date grid and a price category per date
 * for one route. The constructor fixes the grid once: days of the current month before today, 360
 * days from today all marked NoData, and following days of the month after that range. Prices come
 * either from a stored DatesWithPricesCache younger than an hour or, when allowed, from a network
 * request. The request's listener overwrites the shared availableDates map and forwards it.
 * Results and errors reach the presenter through callbacks, not return values.
 */
package com.evtetec.android.main.calendar.model;

import android.os.Bundle;

import com.evtetec.android.basepages.mvp.requets.RequestsModel;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.core.common.utils.SerializedPair;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesModelToPresenter;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesPresenterToModel;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.network.NetworkError;
import com.evtetec.android.network.OnResponseListenerDeserialization;
import com.evtetec.android.network.mvp.VolleyHelper;
import com.evtetec.android.network.mvp.requests.GraphPricesCalendarRequest;
import com.evtetec.android.network.parser.deserializers.BaseDeserializerError;
import com.evtetec.android.network.parser.errors.GraphPricesError;
import com.evtetec.android.network.requests.params.GraphPricesParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.WeekFields;

public class DatesWithPricesModel
        extends RequestsModel
        implements DatesWithPricesPresenterToModel {

    private static final String TAG = "DatesWithPricesModel";

    public static final int PRICE_TYPES_MAX_COUNT = 4;

    /**
     * Length in days of the span requested from the server, counted from the begin date.
     */
    public static final int DATE_DIAPASON = 45;

    /**
     * Number of consecutive days, starting today, that the calendar grid offers.
     */
    private static final int DATES_DIAPASON = 360;

    @Override
    public String getModelTag() {
        return TAG;
    }

    /**
     * Shared by the constructor, the cache path and the response listener. Both price paths clear
     * and refill it in place, so the presenter always receives this same map instance.
     */
    private final LinkedHashMap<LocalDate, PriceType> availableDates;

    private final ArrayList<LocalDate> previousDates;

    private final ArrayList<LocalDate> nextDates;

    private final ArrayList<DayOfWeek> daysOfWeek;

    private GraphPricesCalendarRequest graphPricesCalendarRequest;

    public DatesWithPricesModel(DatesWithPricesModelToPresenter presenter) {
        super(presenter);

        // Orders the seven weekdays from the default locale's first day; plus wraps past Sunday,
        // so a Monday start gives Monday to Sunday.
        final WeekFields weekFields = WeekFields.of(Locale.getDefault());
        daysOfWeek = new ArrayList<>();
        final DayOfWeek firstDayOfWeek = weekFields.getFirstDayOfWeek();
        this.daysOfWeek.add(firstDayOfWeek);
        for (int i = 1; i < DayOfWeek.values().length; i++) {
            this.daysOfWeek.add(firstDayOfWeek.plus(i));
        }

        // Days of the current month before today: on the 5th this is the 1st to the 4th, and on
        // the 1st it is empty.
        final LocalDate currentDate = LocalDate.now();
        LocalDate tempDate = currentDate;
        this.previousDates = new ArrayList<>();
        final LocalDate firstDayOfMonth = tempDate.withDayOfMonth(1);
        for (int i = 0; i < (tempDate.getDayOfMonth() - 1); i++) {
            this.previousDates.add(firstDayOfMonth.plusDays(i));
        }

        // Today plus the next 359 days, each NoData until prices arrive; afterwards tempDate is
        // today plus 360.
        this.availableDates = new LinkedHashMap<>();
        for (int i = 0; i < DATES_DIAPASON; i++) {
            this.availableDates.put(tempDate, PriceType.NoData);
            tempDate = tempDate.plusDays(1);
        }

        // Starts at the first day after the 360-day range and adds days while the following day is
        // still in the same month.
        this.nextDates = new ArrayList<>();
        while (true) {
            final LocalDate nextDate = tempDate.plusDays(1);
            if (tempDate.getMonthValue() == nextDate.getMonthValue()) {
                this.nextDates.add(tempDate);
                tempDate = nextDate;
            } else {
                break;
            }
        }
    }

    @Override
    public DatesWithPricesModelToPresenter getPresenter() {
        return (DatesWithPricesModelToPresenter) super.getPresenter();
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
    }

    @Override
    public void onRestoreSavedState(Bundle savedState) {
        super.onRestoreSavedState(savedState);
    }

    @Override
    public void getDaysOfWeek() {
        sendDaysOfWeekToPresenter(daysOfWeek);
    }

    @Override
    public void getDates() {
        // After a price load, availableDates holds the loaded or cached prices rather than the
        // constructor's NoData grid.
        sendDatesToPresenter(previousDates, availableDates, nextDates, daysOfWeek);
    }

    /**
     * Does nothing when the origin or destination code is null, and travelClass must not be null
     * because its name goes into the cache id. Otherwise it serves a cached row younger than an
     * hour, or starts a request when needRequest is true. With no usable row and needRequest
     * false, the presenter hears nothing.
     */
    @Override
    public void getGraphPricesFromCache(
            final LocalDate begin, final String originCode, final String destinationCode,
            final TravelClass travelClass, final boolean needRequest
    ) {

        if (originCode != null && destinationCode != null) {
            final String cacheId = getCacheId(begin, originCode, destinationCode, travelClass);
            DatesWithPricesCache datesWithPricesCache = DatabaseFactory.INSTANCE.getObject(cacheId, DatesWithPricesCache.class);

            // Если кэш существует
            if (datesWithPricesCache != null) {
                // Если прошло больше часа, удаляем его
                if (datesWithPricesCache.getLastRequestDateTime().isBefore(LocalDateTime.now().minusHours(1))) {
                    // A row stamped at 10:00 and read at 11:01 is before 10:01, so it is deleted
                    // here and the code below treats the cache as missing.
                    DatabaseFactory.INSTANCE.deleteByField(DatesWithPricesCache.DB_ID, cacheId, DatesWithPricesCache.class);
                    datesWithPricesCache = null;
                }
            }

            if (datesWithPricesCache != null) {
                // Cached prices replace the grid, so the keys become whatever dates were stored
                // with the row.
                availableDates.clear();
                availableDates.putAll(datesWithPricesCache.getDatesWithPrices());

                sendGraphPricesFromCacheToPresenter(availableDates);

                // An empty stored type map gets the same onEmptyPriceTypes callback as a
                // NotEnoughData response.
                if (datesWithPricesCache.getPriceTypes().size() > 0) {
                    sendPriceTypesToPresenter(datesWithPricesCache.getPriceTypes());
                } else {
                    sendErrorFoPriceTypesToPresenter();
                }
            } else if (needRequest) {
                loadPrices(begin, originCode, destinationCode, travelClass);
            }
        }
    }

    private void sendDaysOfWeekToPresenter(ArrayList<DayOfWeek> daysOfWeek) {
        getPresenter().onGetDaysOfWeek(daysOfWeek);
    }

    private void sendDatesToPresenter(
            ArrayList<LocalDate> previousDates,
                      LinkedHashMap<LocalDate, PriceType> availableDates,
                      ArrayList<LocalDate> nextDates,
                      ArrayList<DayOfWeek> daysOfWeek) {
        getPresenter().onGetDates(previousDates,availableDates,nextDates,daysOfWeek);
    }

    private void sendGraphPricesFromCacheToPresenter(LinkedHashMap<LocalDate, PriceType> datesWithPrices ) {

        getPresenter().onGetPricesForDates(datesWithPrices);
    }

    private void sendPriceTypesToPresenter(LinkedHashMap<PriceType,Integer> priceTypes) {
        getPresenter().onGetPriceTypes(priceTypes);
    }

    private void sendErrorFoPriceTypesToPresenter() {
        getPresenter().onEmptyPriceTypes();
    }

    private void notifyErrorInGraphRequest() {
        getPresenter().onPriceTypesError();
    }

    private void notifyNetworkErrorInGraphRequest() {
        getPresenter().onNetworkError();
    }

    /**
     * Joins origin, destination, travel class name and the begin date as year-month-day with
     * dashes, without separators. The same string keys the lookup and is passed with the request
     * in loadPrices.
     */
    private String getCacheId(LocalDate begin, final String originCode, final String destinationCode,
                              final TravelClass travelClass) {
        return originCode + destinationCode + travelClass.name() +
                TimeAkaJava8.formatToString(begin, TimeAkaJava8.Format.yyyy_dash_MM_dash_dd);
    }

    @Override
    protected void initRequestsForModel(String modelTag) {
        // The request must exist before addListenersToRequests attaches its listener to it.
        graphPricesCalendarRequest = VolleyHelper.INSTANCE.getGraphPricesCalendarRequest(modelTag);
    }

    @Override
    protected void addListenersToRequests() {
        //Calendar request
        addListenerToRequest(graphPricesCalendarRequest, new OnResponseListenerDeserialization<
                SerializedPair<LinkedHashMap<LocalDate, PriceType>,LinkedHashMap<PriceType,Integer>>,
                GraphPricesError>() {
            // Replaces the grid with the returned dates and forwards the type map unchecked, so
            // unlike the cache path an empty map still reaches onGetPriceTypes.
            @Override
            public void onSuccess(
                    SerializedPair<LinkedHashMap<LocalDate, PriceType>, LinkedHashMap<PriceType,Integer>> calendarResult) {
                availableDates.clear();
                availableDates.putAll(calendarResult.getFirst());

                // передаю в метод для разметки календаря
                getPresenter().onGetPricesForDates(availableDates);

                // передаю в метод для отображения фильтра по цене
                getPresenter().onGetPriceTypes(calendarResult.getSecond());
            }

            @Override
            public void onDataError(BaseDeserializerError<GraphPricesError> error) {
                // NotEnoughData counts as empty price types rather than a failure; any other data
                // error goes to onPriceTypesError.
                if (error.getError() == GraphPricesError.NotEnoughData) {
                    getPresenter().onEmptyPriceTypes();
                } else {
                    notifyErrorInGraphRequest();
                }
            }

            @Override
            public void onNetworkError(NetworkError error) {
                // Transport failures get their own presenter callback, separate from data errors.
                notifyNetworkErrorInGraphRequest();
            }

        });
    }

    /**
     * Builds params from the route, begin, begin plus 45 days, the 45-day span, the travel class
     * and the user's search currency. It passes the shared availableDates map and the lookup cache
     * id with the request. The answer arrives later through the listener set in
     * addListenersToRequests, not from this call.
     */
    private void loadPrices(LocalDate begin, String originCode, String destinationCode,
                            TravelClass travelClass) {
        // создаём параметры для запроса графика граф цен
        GraphPricesParams graphPricesParams = new GraphPricesParams(originCode, destinationCode,
                begin.plusDays(DATE_DIAPASON), null, Currency.getUserSearchCurrency(), false,
                travelClass, DATE_DIAPASON, begin);

        // запрашиваем данные для раскраски дат в календаре
        graphPricesCalendarRequest.requestAndAddToDates(graphPricesParams, availableDates,
                Currency.getUserSearchCurrency(),
                getCacheId(begin, originCode, destinationCode, travelClass));
    }
}
