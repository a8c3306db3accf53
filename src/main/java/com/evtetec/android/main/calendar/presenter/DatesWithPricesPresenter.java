/*
 * Builds the item lists for a flight search's date-picker calendar and pushes them to the view.
 * The router supplies the segments, travel class and city codes from the screen's extras. The
 * model answers requests through the on... callbacks, and each callback turns its data into
 * recycler items. The constructor precomputes one multi-plane marker per date that already carries
 * segments. onGetDates places those markers into the month grid and keeps that grid in tempItems,
 * which onGetPricesForDates later copies and fills with prices, so dates must arrive before
 * prices.
 */
package com.evtetec.android.main.calendar.presenter;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import com.evtetec.android.App;
import com.evtetec.android.R;
import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.dialogs.DialogsPresenter;
import com.evtetec.android.basepages.mvp.requets.RequestsPresenter;
import com.evtetec.android.basepages.mvp.requets.interfaces.RequestsPresenterToRouter;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.core.common.utils.CommonUtils;
import com.evtetec.core.common.utils.Currency;
import com.evtetec.android.common.utils.SegmentColorsHelper;
import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.common.utils.TimeCustomFormatter;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.EmptyListItem;
import com.evtetec.android.main.abstracts.recyclerView.universalAdapter.RecyclerUniversalItem;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesModelToPresenter;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesPresenterToModel;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesPresenterToRouter;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesPresenterToView;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesRouterToPresenter;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesViewToPresenter;
import com.evtetec.android.main.calendar.model.DatesWithPricesModel;
import com.evtetec.android.main.calendar.model.PriceType;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemDate;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemDayOfWeek;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemDisabledDate;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemMonth;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemMultiPlanes;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemNoNetwork;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemNoPrices;
import com.evtetec.android.main.calendar.view.DatesWithPricesListItemPriceType;
import com.evtetec.android.main.calendar.view.SegmentFlightType;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;
import org.threeten.bp.format.TextStyle;

/**
 * getView, getRouter and getModel narrow the base class's objects to this screen's interfaces, so
 * their casts hold only while createRouter and createModel return the types below.
 */
public class DatesWithPricesPresenter extends RequestsPresenter implements DatesWithPricesViewToPresenter,
        DatesWithPricesModelToPresenter, DatesWithPricesRouterToPresenter {

    /**
     * Date of the segment being edited, or of the last dated segment as a fallback; may be null,
     * and then onGetDates leaves the scroll position at 0.
     */
    private final LocalDate segmentDateToScroll;
    /**
     * One marker item per date that has segments, in the order the segments first use each date;
     * built once in the constructor and reused by every onGetDates call.
     */
    private final HashMap<LocalDate, DatesWithPricesListItemMultiPlanes> datesWithPlanes;
    /**
     * Last grid built by onGetDates, without prices; null until then and never replaced by
     * onGetPricesForDates, so each prices update starts from the plain grid.
     */
    private ArrayList<RecyclerUniversalItem> tempItems;
    /**
     * Context of the current view, used for segment colors, month names and price labels.
     */
    private final Context contextForResources;
    private final SegmentColorsHelper segmentColors;

    /**
     * All marker work happens here from router data, so datesWithPlanes is complete before
     * initBaseState or restoreSavedState asks the model for anything.
     */
    public DatesWithPricesPresenter(DatesWithPricesPresenterToView view, Bundle savedInstanceState) {
        super(view, savedInstanceState);

        contextForResources = view.getContextForCurrentView();

        segmentColors = new SegmentColorsHelper(contextForResources);

        final ArrayList<FlightsSearchSegmentData> segmentsList = getRouter().getSegments();
        segmentDateToScroll = getRouter().getDateToScroll();

        // Group segments that have a date by that date, keeping the order of first appearance
        ArrayList<Pair<LocalDate, ArrayList<FlightsSearchSegmentData>>> datesWithPairedSegmentsList = new ArrayList<>();
        // Segments without a date are skipped entirely, so they get no marker and no color.
        for (FlightsSearchSegmentData flightsSearchSegmentData : segmentsList) {
            if (flightsSearchSegmentData.date() != null) {
                ArrayList<FlightsSearchSegmentData> segmentsForDate = null;

                // Linear search over the groups found so far; dates are unique among them, so at
                // most one group matches, and isEqual compares calendar dates only.
                for (int i = 0; i < datesWithPairedSegmentsList.size(); i++) {
                    if (datesWithPairedSegmentsList.get(i).first.isEqual(flightsSearchSegmentData.date())) {
                        segmentsForDate = datesWithPairedSegmentsList.get(i).second;
                    }
                }

                if (segmentsForDate == null) {
                    segmentsForDate = new ArrayList<>();
                    datesWithPairedSegmentsList.add(new Pair<>(flightsSearchSegmentData.date(), segmentsForDate));
                }

                segmentsForDate.add(flightsSearchSegmentData);
            }
        }

        datesWithPlanes = new LinkedHashMap<>();

        for (int i = 0; i < datesWithPairedSegmentsList.size(); i++) {
            final Pair<LocalDate, ArrayList<FlightsSearchSegmentData>> datesWithPairedSegmentsListItem = datesWithPairedSegmentsList.get(i);
            final LocalDate date = datesWithPairedSegmentsListItem.first;

            final ArrayList<Integer> segmentColorsList = new ArrayList<>();

            final SegmentFlightType segmentFlightType;
            // Marker shape follows how many segments fall on the date: 2, 3 or 4 map to their own
            // types, while 1 and anything above 4 fall back to Single.
            switch (datesWithPairedSegmentsListItem.second.size()) {
                case 2:
                    segmentFlightType = SegmentFlightType.Double;
                    break;
                case 3:
                    segmentFlightType = SegmentFlightType.Triple;
                    break;
                case 4:
                    segmentFlightType = SegmentFlightType.Quadruple;
                    break;
                default:
                    segmentFlightType = SegmentFlightType.Single;
                    break;
            }

            // Colors come from each segment's index in the full list, matched by id, not from its
            // position in the group, so a date holding segments 0 and 2 gets colors 0 and 2 in
            // that order; the break keeps a segment from adding its color twice.
            for (int j = 0; j < segmentsList.size(); j++) {
                for (int k = 0; k < datesWithPairedSegmentsList.get(i).second.size(); k++) {
                    if (segmentsList.get(j).id().equals(datesWithPairedSegmentsList.get(i).second.get(k).id())) {
                        segmentColorsList.add(segmentColors.getSegmentColor(j));
                        break;
                    }
                }
            }

            final int backFlightIndex;
            // Computed only for a two-segment search with both dates set, otherwise -1. When both
            // share one date there is a single group, and its second entry is tested as the return
            // leg of segment 0, giving 1. When the dates differ, only the second group (i == 1)
            // tests its single segment, giving 0; the first group always gets -1.
            if (segmentsList.size() == 2 && segmentsList.get(0).date() != null && segmentsList.get(1).date() != null) {
                backFlightIndex = datesWithPairedSegmentsList.size() == 1
                        ? segmentsList.get(0).isBackFlightSegment(datesWithPairedSegmentsList.get(0).second.get(1))
                        ? 1 : -1
                        : i == 1
                        ? segmentsList.get(0).isBackFlightSegment(datesWithPairedSegmentsList.get(i).second.get(0))
                        ? 0 : -1
                        : -1;

            } else {
                backFlightIndex = -1;
            }

            datesWithPlanes.put(date,
                    new DatesWithPricesListItemMultiPlanes(segmentFlightType, date, segmentColorsList, backFlightIndex));

        }
    }

    @Override
    public DatesWithPricesPresenterToView getView() {
        return (DatesWithPricesPresenterToView) super.getView();
    }

    @Override
    public RequestsPresenterToRouter createRouter(MvpContext mvpContext, Bundle savedInstanceState) {
        return new DatesWithPricesRouter(mvpContext, savedInstanceState);
    }

    @Override
    public DatesWithPricesPresenterToRouter getRouter() {
        return (DatesWithPricesPresenterToRouter) super.getRouter();
    }

    @Override
    public DatesWithPricesPresenterToModel createModel() {
        return new DatesWithPricesModel(this);
    }

    @Override
    public DatesWithPricesPresenterToModel getModel() {
        return (DatesWithPricesPresenterToModel) super.getModel();
    }

    /**
     * First start: week header, then date grid, then prices requested with the withCache flag set
     * to true.
     */
    @Override
    public void initBaseState() {
        getDaysOfWeekFromModel();
        getDatesFromModel();
        getPricesFromCacheOrNetwork();
    }

    @Override
    public void saveState(Bundle savedInstanceState) {
        super.saveState(savedInstanceState);
    }

    /**
     * After a restore the grid is rebuilt the same way, but prices are requested with withCache
     * set to false.
     */
    @Override
    public void restoreSavedState(Bundle savedInstanceState) {
        super.restoreSavedState(savedInstanceState);
        getDaysOfWeekFromModel();
        getDatesFromModel();
        getPricesFromCache();
    }

    private void backWithSelectedDate(LocalDate selectedDate) {
        getRouter().returnSelectedDate(selectedDate);
    }

    @Override
    public void onGetDaysOfWeek(ArrayList<DayOfWeek> daysOfWeekList) {
        // Uses the application context rather than contextForResources; one builder is cleared and
        // reused for every day.
        final AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(App.Companion.getInstance().getBaseContext());
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        DayOfWeek dayOfWeek;
        // Items follow the model's day order, the same order onGetDates uses to pad the first week
        // of each month.
        for (Object daysOfWeekItem : daysOfWeekList) {
            dayOfWeek = (DayOfWeek) daysOfWeekItem;
            builder.clear();
            // Saturday and Sunday get the pink style, every other day the white one.
            if (dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY)
                builder.setTextAppearance(R.style.Text_Bold_Pink_Size_14);
            else
                builder.setTextAppearance(R.style.Text_Bold_White_Size_14);

            // The label is the short day name in the device's default locale.
            items.add(new DatesWithPricesListItemDayOfWeek(dayOfWeek, builder.append(dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())).unset().build()));
        }

        updateViewDaysOfWeeks(items);
    }

    /**
     * Lays out the calendar as one flat list: a month header, blank cells up to the first date's
     * weekday column, the dates of datesList as disabled cells, then each priced date with a new
     * header and padding whenever the month changes, and finally disabledDatesListPast with no
     * header of its own.
     */
    @Override
    public void onGetDates(ArrayList<LocalDate> datesList, LinkedHashMap<LocalDate, PriceType> datesWithPricesList,
                           ArrayList<LocalDate> disabledDatesListPast, ArrayList<DayOfWeek> daysOfWeekList) {
        final ArrayList<RecyclerUniversalItem> items = new ArrayList<>();

        // The grid starts at the first date of datesList if there is one, else at the first priced
        // date; at least one of the two must be non-empty, or next() throws
        // NoSuchElementException.
        final LocalDate initialDate = datesList.size() > 0 ? datesList.get(0) : datesWithPricesList.keySet().iterator().next();
        Month lastMonth = initialDate.getMonth();

        items.add(new DatesWithPricesListItemMonth(TimeCustomFormatter.getMonthName(contextForResources, initialDate), String.valueOf(initialDate.getYear())));
        // Adds one empty cell for each weekday column before the first date's day, e.g. with days
        // Monday to Sunday and a Wednesday start, two cells; if the day is not in the list, a cell
        // is added for every entry.
        for (int i = 0; i < daysOfWeekList.size(); i++) {

            if (initialDate.getDayOfWeek() == daysOfWeekList.get(i))
                break;
            else
                items.add(new EmptyListItem(CommonUtils.generateId()));
        }

        for (LocalDate localDate : datesList) {
            items.add(new DatesWithPricesListItemDisabledDate(localDate, String.valueOf(localDate.getDayOfMonth())));
        }

        int positionOfMonthToShow = 0;
        int positionToShow = 0;

        for (Map.Entry<LocalDate, PriceType> entry : datesWithPricesList.entrySet()) {
            final LocalDate entryKey = entry.getKey();
            // Only the Month value is compared, so a header is added at each change of month as
            // the priced map is walked in its own order.
            if (lastMonth != entryKey.getMonth()) {
                lastMonth = entryKey.getMonth();
                items.add(new DatesWithPricesListItemMonth(TimeCustomFormatter.getMonthName(contextForResources, entryKey), String.valueOf(entryKey.getYear())));
                // Remembered so the scroll target is the header of the month holding the segment
                // date, not the date cell itself.
                positionOfMonthToShow = items.size() - 1;
                for (int i = 0; i < daysOfWeekList.size(); i++) {
                    if (entryKey.getDayOfWeek() == daysOfWeekList.get(i))
                        break;
                    else
                        items.add(new EmptyListItem(CommonUtils.generateId()));
                }
            }

            // Dates carrying segments reuse the prebuilt marker instead of a plain date cell, so
            // onGetPricesForDates never gives them a price.
            if (datesWithPlanes.containsKey(entryKey)) {
                items.add(datesWithPlanes.get(entryKey));

                if (segmentDateToScroll != null) {
                    if (segmentDateToScroll.isEqual(entryKey)) {
                        // If the segment date falls in the first month, positionToShow stays 0,
                        // which is that month's header.
                        positionToShow = positionOfMonthToShow;
                    }
                }
            } else {
                items.add(new DatesWithPricesListItemDate(entryKey, String.valueOf(entryKey.getDayOfMonth())));
            }

        }

        for (LocalDate localDate : disabledDatesListPast) {
            items.add(new DatesWithPricesListItemDisabledDate(localDate, String.valueOf(localDate.getDayOfMonth())));
        }

        // Kept for onGetPricesForDates, which swaps date cells in a copy of this list.
        tempItems = items;
        updateViewDatesAndShowItem(items, positionToShow);
    }

    @Override
    public void onGetPricesForDates(LinkedHashMap<LocalDate, PriceType> datesWithPricesList) {
        // Copying keeps tempItems as the unpriced grid; tempItems must already have been set by
        // onGetDates.
        ArrayList<RecyclerUniversalItem> temp = new ArrayList<>(tempItems);

        RecyclerUniversalItem item;
        for (int i = 0; i < temp.size(); i++) {
            item = temp.get(i);
            // Only plain date cells are rebuilt; markers, headers, blank cells and disabled dates
            // stay as they are.
            if (item instanceof DatesWithPricesListItemDate) {
                LocalDate currentDate = ((DatesWithPricesListItemDate) item).getCurrentDate();
                // A date missing from the map gets a null price type.
                item = new DatesWithPricesListItemDate(currentDate, String.valueOf(currentDate.getDayOfMonth()),
                        datesWithPricesList.get(currentDate));
                temp.set(i, item);
            }
        }

        updateViewDates(temp);
    }

    @Override
    public void onGetPriceTypes(LinkedHashMap<PriceType, Integer> priceTypes) {
        final AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(contextForResources);
        final ArrayList<RecyclerUniversalItem> priceTypesToShow = new ArrayList<>();

        // One legend row per price type, in the map's order; each label is the price with the
        // user's search currency symbol, a space and a plus sign.
        for (Map.Entry<PriceType, Integer> priceType : priceTypes.entrySet()) {
            builder.clear();
            priceTypesToShow.add(new DatesWithPricesListItemPriceType(
                    builder
                            .appendPriceWithCurrencySymbol(priceType.getValue(), Currency.getUserSearchCurrency())
                            .space()
                            .append("+")
                            .build(), priceType.getKey()));
        }


        updateViewPriceTypes(priceTypesToShow);
    }

    /**
     * On this error the legend is hidden, whereas the empty and network cases below replace it
     * with a single message row.
     */
    @Override
    public void onPriceTypesError() {
        removePriceTypes();
    }

    @Override
    public void onEmptyPriceTypes() {
        final ArrayList<RecyclerUniversalItem> priceTypesToShow = new ArrayList<>();

        priceTypesToShow.add(new DatesWithPricesListItemNoPrices());

        updateViewPriceTypes(priceTypesToShow);
    }

    @Override
    public void onNetworkError() {
        final ArrayList<RecyclerUniversalItem> priceTypesToShow = new ArrayList<>();

        priceTypesToShow.add(new DatesWithPricesListItemNoNetwork());

        updateViewPriceTypes(priceTypesToShow);
    }

    private void getDaysOfWeekFromModel() {
        getModel().getDaysOfWeek();
    }

    private void getDatesFromModel() {
        getModel().getDates();
    }

    private void getGraphPricesFromCacheFromModel(final LocalDate from, final String departureCityCode,
                                                  final String arrivalCityCode, final TravelClass travelClass, boolean withCache) {
        getModel().getGraphPricesFromCache(from, departureCityCode, arrivalCityCode, travelClass, withCache);
    }

    @Override
    public void onSelectDate(final LocalDate selectedDate) {
        // Returns the date through the router first, then logs an event with the days left until
        // the flight and the chosen segment number.
        backWithSelectedDate(selectedDate);

        final HashMap<String, Object> analyticsParams = new HashMap<>();
        analyticsParams.put("eventType", "interaction");
        analyticsParams.put("screenName", "MainAvia");
        analyticsParams.put("days_before", SessionManager.daysBeforeFlight(selectedDate));
        analyticsParams.put("segment", getRouter().getChosenSegmentNumber());

        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Выбор даты в календаре", analyticsParams);
    }

    @Override
    public void onReloadPrice() {
        // Hides the legend, then requests prices again with withCache set to true.
        removePriceTypes();
        getPricesFromCacheOrNetwork();
    }

    @Override
    public void onPriceTypeContentClick() {
        // The tag is attached to the OK button of the explanation dialog.
        showPriceTypeExplanationDialog("dialog_tag_no_action");
    }


    private void updateViewDaysOfWeeks(ArrayList<RecyclerUniversalItem> list) {
        getView().showDaysOfWeek(list);
    }

    private void updateViewDates(ArrayList<RecyclerUniversalItem> list) {
        getView().showDates(list);
    }

    private void updateViewDatesAndShowItem(ArrayList<RecyclerUniversalItem> list, int position) {
        getView().showDates(list, position);
    }

    private void updateViewPriceTypes(ArrayList<RecyclerUniversalItem> list) {
        getView().showPriceTypes(list);
    }

    private void removePriceTypes() {
        getView().hidePriceTypes();
    }

    private void showPriceTypeExplanationDialog(String tag) {
        showCustomAlertDialog(new DialogsPresenter.DialogParams()
                .setTitle(R.string.message_title_important)
                .setMessageResId(R.string.message_importaint_info_graph)
                .setPositiveButton(R.string.button_ok)
                .setPositiveTag(tag));
    }

    private void getDataForGraphPrices(boolean cacheOrNetwork) {
        // Prices are requested from today for the city pair of the segment being edited; either
        // code can be null when no segment matches or its airport is missing.
        getGraphPricesFromCacheFromModel(LocalDate.now(),
                getRouter().getDepartureCityCode(),
                getRouter().getArrivalCityCode(), getRouter().getTravelClass(), cacheOrNetwork);
    }

    private void getPricesFromCacheOrNetwork() {
        getDataForGraphPrices(true);
    }

    private void getPricesFromCache() {
        getDataForGraphPrices(false);
    }

}
