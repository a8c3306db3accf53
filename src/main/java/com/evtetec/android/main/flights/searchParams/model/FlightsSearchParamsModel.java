/*
 * Keeps the flight search form's state in one FlightsSearchParamsData and applies user edits to
 * it. The constructor restores the last saved search from the database unless a segment lacks a
 * date or lies in the past; otherwise it starts with one empty segment, one adt passenger and
 * class E. Segments are immutable, so edit methods build a new segment, put it back into the
 * shared list by position and then pass the params to the presenter together with a flag that says
 * whether every segment is complete. saveDataInDataBase and initDataForStartSearch store the
 * params as the table's only row and record the airports used; initDataForStartSearch also builds
 * the search request.
 */
package com.evtetec.android.main.flights.searchParams.model;

import android.os.Bundle;

import com.evtetec.android.common.utils.SessionManager;
import com.evtetec.android.database.DatabaseFactory;
import com.evtetec.android.main.calendar.model.DatesWithPricesCache;
import com.evtetec.android.main.flights.beans.SearchAirportBean;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsModelToPresenterInterface;
import com.evtetec.android.main.flights.searchParams.interfaces.FlightsSearchParamsPresenterToModelInterface;
import com.evtetec.android.network.requests.params.SearchFlightsNewRequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.annotation.Nullable;

import org.threeten.bp.LocalDate;

public class FlightsSearchParamsModel implements FlightsSearchParamsPresenterToModelInterface {

    /**
     * Bundle key under which saveState and initFromSaveInstanceState exchange the params.
     */
    private static final String EXTRAS_KEY_PARAMS = "extras_key_params";
    /**
     * These limits are copied into each PassengersCountersData by its builder; this class does not
     * compare counts against them itself.
     */
    static final int MAX_PASSENGERS_COUNT = 9;
    static final int MIN_ADT_COUNT = 1;
    static final int MAX_ADT_COUNT = 6;
    static final int MIN_CNN_COUNT = 0;
    static final int MAX_CNN_COUNT = 4;
    static final int MIN_INF_COUNT = 0;
    static final int MAX_INF_COUNT = 2;
    public static final int MAX_SEGMENT_COUNT = 4;

    /**
     * The presenter always receives this same object, so it sees later in-place changes to the
     * segment list.
     */
    private FlightsSearchParamsData params;
    private final FlightsSearchParamsModelToPresenterInterface presenter;


    public FlightsSearchParamsModel(FlightsSearchParamsModelToPresenterInterface presenter) {
        this.presenter = presenter;
        // Any exception while reading or checking the saved row drops to the defaults below
        // instead of failing construction.
        try {
            params = DatabaseFactory.INSTANCE.getObjectFirst(FlightsSearchParamsData.class);
            if (params != null) {
                // Saved params are dropped when any segment has no date or a past date
                for (FlightsSearchSegmentData flightsSearchSegmentData : params.getSegments()) {
                    // The table is cleared, not just ignored, so a stale search (for example, a
                    // return leg dated yesterday) is not read again on the next start.
                    if (flightsSearchSegmentData.date() == null || (flightsSearchSegmentData.date().isBefore(LocalDate.now()))) {
                        DatabaseFactory.INSTANCE.clearTable(FlightsSearchParamsData.class);
                        params = null;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            params = null;
        }

        // Defaults are one segment with a fresh id and no airports or date, counts 1/0/0, and
        // class E.
        if (params == null) {
            ArrayList<FlightsSearchSegmentData> segments = new ArrayList<>();
            segments.add(FlightsSearchSegmentData.builder()
                    .setIsUpdated(new MarkerClass(false))
                    .build());

            PassengersCountersData passengersCounters = PassengersCountersData.builder()
                    .setAdtCount(1)
                    .setCnnCount(0)
                    .setInfCount(0)
                    .build();

            params = new FlightsSearchParamsData(segments, passengersCounters, TravelClass.E);
        }
    }

    @Override
    public final void initFromSaveInstanceState (Bundle bundle) {
        params = (FlightsSearchParamsData) bundle.getSerializable(EXTRAS_KEY_PARAMS);
    }

    @Override
    public final void saveState (Bundle bundle) {
        bundle.putSerializable(EXTRAS_KEY_PARAMS, params);
    }

    @Override
    public void saveDataInDataBase() {
        DatabaseFactory.INSTANCE.clearTable(DatesWithPricesCache.class);

        Set<SearchAirportBean> lastFlights = new LinkedHashSet<>();
        for (FlightsSearchSegmentData segment : this.params.getSegments()) {
            if (segment.arrivalAirport() != null)
                lastFlights.add(segment.arrivalAirport().clone());

            if (segment.departureAirport() != null)
                lastFlights.add(segment.departureAirport().clone());
        }

        // When no segment has any airport, the saved row is removed instead of written, so the
        // next constructor falls back to defaults.
        if (lastFlights.size() > 0) {
            DatabaseFactory.INSTANCE.insertLastFlight(lastFlights);
            DatabaseFactory.INSTANCE.clearTable(FlightsSearchParamsData.class);
            DatabaseFactory.INSTANCE.insert(this.params, FlightsSearchParamsData.class);
        } else {
            DatabaseFactory.INSTANCE.clearTable(FlightsSearchParamsData.class);
        }
    }

    /**
     * Only sends an analytics event with the 1-based segment number; an unknown uid reports
     * segment 1 because getSegmentPositionById falls back to index 0.
     */
    public void getSegmentEdit(String uid) {
        HashMap<String, Object> mapStatistics = new HashMap<>();
        mapStatistics.put("eventType", "interaction");
        mapStatistics.put("screenName", "MainAvia");
        mapStatistics.put("segment", String.valueOf(getSegmentPositionById(this.params, uid) + 1));
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Изменить сегмент", mapStatistics);
    }

    @Override
    public void getDataForUpdateSegments() {
        presenter.onGetSegmentForEdit(params, isFullSegmentsData(params));
    }

    @Override
    public void updateSegmentAirport(FlightsSearchSegmentData segmentData) {
        // Matches by id and replaces in place; if no id matches, the list stays unchanged but the
        // follow-up step below still runs.
        for (int i = 0; i < this.params.getSegments().size(); i++) {
            if (this.params.getSegments().get(i).id().equals(segmentData.id())) {
                this.params.getSegments().set(i, segmentData);
                break;
            }
        }
        actonAfterUpdateSegment(segmentData);

    }

    @Override
    public void updateSegmentDate(Calendar calendar, int position) {

        // Converts via year and day-of-year, so time of day is dropped; for example YEAR y with
        // DAY_OF_YEAR 32 gives 1 February of y. Unlike the id-based overload, other segments'
        // dates are not adjusted, and position must be a valid index.
        FlightsSearchSegmentData segmentData = this.params.getSegments().get(position).updateDate(LocalDate.ofYearDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.DAY_OF_YEAR)));
        this.params.getSegments().set(position, segmentData);

        actonAfterUpdateSegment(segmentData);
    }

    @Override
    public void updateSegmentDate(LocalDate newDate, String segmentId) {

        // A null date changes nothing and sends no update to the presenter.
        if (newDate != null) {
            for (int i = 0; i < this.params.getSegments().size(); i++) {
                FlightsSearchSegmentData segmentData = this.params.getSegments().get(i);
                if (segmentData.id().equals(segmentId)) {
                    // Example: segments dated the 10th, 12th and 15th with the middle set to the
                    // 16th leave the first at the 10th and move the last to the 16th; set to the
                    // 8th instead, the first moves to the 8th and the last stays at the 15th.
                    this.params.getSegments().set(i, segmentData.updateDate(newDate));

                    // Earlier segments must not be later than the new date
                    for (int j = i - 1; j >= 0; j--) {
                        FlightsSearchSegmentData innSegment = this.params.getSegments().get(j);
                        // Segments with no date are left undated rather than given the new one.
                        if (innSegment != null && innSegment.date() != null && innSegment.date().isAfter(newDate)) {
                            this.params.getSegments().set(j, innSegment.updateDate(newDate));
                        }
                    }

                    // Later segments must not be earlier than the new date
                    for (int j = i + 1; j < this.params.getSegments().size(); j++) {
                        FlightsSearchSegmentData outerSegment = this.params.getSegments().get(j);
                        if (outerSegment.date() != null && outerSegment.date().isBefore(newDate)) {
                            this.params.getSegments().set(j, outerSegment.updateDate(newDate));
                        }
                    }

                    break;
                }
            }
            // The presenter is notified even when no segment matched the id.
            presenter.onUpdateData(params, isFullSegmentsData(params));
        }
    }

    /**
     * Picks the next step after a segment changed. If its marker is set, the marker of the first
     * segment (a shared mutable object) is cleared and nothing is opened. Otherwise, a route with
     * exactly one airport opens the picker for the missing side, a full route without a date opens
     * the date picker, and a route with both or neither airport that is still not full (for
     * example, the same code at both ends) opens nothing. The presenter is updated in every case.
     */
    private void actonAfterUpdateSegment(FlightsSearchSegmentData segmentData) {
        if (segmentData.isUpdated() != null && segmentData.isUpdated().isUpdated()) {
            this.params.getSegments().get(0).isUpdated().setUpdated(false);
        } else {
            if (!segmentData.isFullRouteData()) {
                if ((segmentData.departureAirport() == null && segmentData.arrivalAirport() != null) || (segmentData.arrivalAirport() == null && segmentData.departureAirport() != null)) {
                    getSegmentForEditAirport(segmentData.id(), segmentData.departureAirport() == null);
                }
            } else {
                if (segmentData.date() == null) {
                    getSegmentForEditDate(segmentData.id());
                }
            }
        }
        presenter.onUpdateData(params, isFullSegmentsData(params));
    }


    @Override
    public void removeSegmentById(String id) {
        HashMap<String, Object> mapStatistics = new HashMap<>();
        mapStatistics.put("eventType", "interaction");
        mapStatistics.put("screenName", "MainAvia");
        mapStatistics.put("segment", String.valueOf(getSegmentPositionById(this.params, id) + 1));
        this.params.getSegments().remove(getSegmentById(this.params, id));
        if (this.params.getSegments().size() == 0) {
            this.params.getSegments().add(FlightsSearchSegmentData.builder().setIsUpdated(new MarkerClass(false)).build());
        }
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Удалить сегмент", mapStatistics);


        presenter.onUpdateData(params, isFullSegmentsData(params));
    }

    @Override
    public void swapSegmentPoints(String id) {
        // An unknown id resolves to position 0, so the first segment's points would be swapped.
        int position = getSegmentPositionById(this.params, id);
        this.params.getSegments().set(position, this.params.getSegments().get(position).swapSegmentPoints());
        presenter.onUpdateData(params, isFullSegmentsData(params));
    }

    @Override
    public boolean cancelEditMode() {
        int segmentsCount = this.params.getSegments().size();
        if (this.params.getSegments().size() > 1 && !this.params.getSegments().get(segmentsCount - 1).isFullData()) {
            this.params.getSegments().remove(segmentsCount - 1);
            presenter.onUpdateData(params, isFullSegmentsData(params));
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void getDataForAddBackFlightSegment() {
        // Appends a reversed copy of the last segment (airports swapped, no date, new id), then
        // opens the date picker for the segment at index 1, which is the new one when the list
        // held exactly one segment before.
        this.params.getSegments().add(this.params.getSegments().get(this.params.getSegments().size() - 1).getBackFlightSegment());
        getSegmentForEditDate(this.params.getSegments().get(1).id());
        presenter.onUpdateData(params, isFullSegmentsData(params));
    }

    @Override
    public void getDataForAddContinueRoute() {
        // Appends a segment that departs from the last segment's arrival airport, with no arrival
        // airport and no date.
        this.params.getSegments().add(this.params.getSegments().get(this.params.getSegments().size() - 1).getSegmentForContinueRoute());
        presenter.onUpdateData(params, isFullSegmentsData(params));
    }


    @Override
    public void getSegmentForEditAirport(String id, boolean isDeparturePoint) {
        // For an unknown id the presenter gets a null segment and position 0.
        presenter.onGetSegmentForEditAirport(getSegmentById(this.params, id), isDeparturePoint, getSegmentPositionById(this.params, id));
    }

    @Override
    public void getSegmentForEditDate(String id) {
        // The date picker receives the whole segment list and the travel class, with the id
        // marking which segment is edited.
        presenter.onGetSegmentForEditDate(params.getSegments(), id, params.getTravelClass());
    }


    @Override
    public void clickOnDataEvent(String uid) {
        HashMap<String, Object> mapStatistics = new HashMap<>();
        mapStatistics.put("eventType", "interaction");
        mapStatistics.put("screenName", "MainAvia");
        mapStatistics.put("segment", String.valueOf(getSegmentPositionById(this.params, uid) + 1));
        SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Дату", mapStatistics);
    }

    @Override
    public void clickOnAirportEvent(String uid, Boolean isDeparturePoint) {
        String segmentNumber = String.valueOf(getSegmentPositionById(this.params, uid) + 1);
        if (isDeparturePoint) {
            HashMap<String, Object> mapStatistics = new HashMap<>();
            mapStatistics.put("segment", segmentNumber);
            mapStatistics.put("eventType", "interaction");
            mapStatistics.put("screenName", "MainAvia");
            SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Откуда", mapStatistics);
        } else {
            HashMap<String, Object> mapStatistics = new HashMap<>();
            mapStatistics.put("segment", segmentNumber);
            mapStatistics.put("eventType", "interaction");
            mapStatistics.put("screenName", "MainAvia");
            SessionManager.sendAppMetricaAnalytics("Главная. Авиа. Клик на Куда", mapStatistics);
        }
    }

    @Override
    public String getSegmentFromModel(String id) {
        // 1-based position as text; an unknown id gives "1".
        return String.valueOf(getSegmentPositionById(this.params, id) + 1);
    }


    @Override
    public final void changeTravelClass() {
        // Any class other than E, B included, becomes E, so repeated calls alternate between E and
        // B.
        if (this.params.getTravelClass() == TravelClass.E) {
            this.params.setTravelClass(TravelClass.B);
        } else {
            this.params.setTravelClass(TravelClass.E);
        }
        presenter.onPassengersDataAndTravelClass(params);
    }

    @Override
    public void updateAdtPassengersCount(int value) {
        // value is a delta added to the current count, not a new count: +1 on 2 gives 3, -1 on 2
        // gives 1. No range or total check happens here or in the two methods below.
        params.setPassengersCounters(params.getPassengersCounters().updateAdtCount(value));
        presenter.onPassengersDataAndTravelClass(this.params);
    }

    @Override
    public void updateCnnPassengersCount(int value) {
        params.setPassengersCounters(params.getPassengersCounters().updateCnnCount(value));
        presenter.onPassengersDataAndTravelClass(this.params);
    }


    @Override
    public void updateInfPassengersCount(int value) {
        params.setPassengersCounters(params.getPassengersCounters().updateInfCount(value));
        presenter.onPassengersDataAndTravelClass(this.params);
    }

    @Override
    public void initDataForStartSearch() {
        DatabaseFactory.INSTANCE.clearTable(DatesWithPricesCache.class);

        Set<SearchAirportBean> lastFlights = new LinkedHashSet<>();
        for (FlightsSearchSegmentData segment : this.params.getSegments()) {
            lastFlights.add(segment.arrivalAirport().clone());
            lastFlights.add(segment.departureAirport().clone());
        }

        DatabaseFactory.INSTANCE.insertLastFlight(lastFlights);
        DatabaseFactory.INSTANCE.clearTable(FlightsSearchParamsData.class);
        DatabaseFactory.INSTANCE.insert(this.params, FlightsSearchParamsData.class);

        // The request is built from the live segment list and the current counters, not from
        // copies.
        SearchFlightsNewRequestParams requestParams = new SearchFlightsNewRequestParams(
                this.params.getSegments(),
                this.params.getPassengersCounters().adtCount(),
                this.params.getPassengersCounters().cnnCount(),
                this.params.getPassengersCounters().infCount(),
                this.params.getTravelClass()
        );

        String segmentForExponea = requestParams.getRouteForExponea();
        HashMap<String, String> eventProperties = new HashMap<>();
        eventProperties.put("search_route", segmentForExponea);

        presenter.onGetDataForSearch(requestParams);
    }

    @Override
    public void setSegmentsFromVoiceSearch(ArrayList<FlightsSearchSegmentData> segments) {
        if (segments != null && segments.size() > 0) {
            // This local list shadows the params field only inside this block; the call after the
            // block uses the field.
            ArrayList<FlightsSearchSegmentData> params = new ArrayList<>();
            boolean voiceSearchEditMode = false;
            for (FlightsSearchSegmentData segment : segments) {
                if (segment.isFullData()) {
                    params.add(segment);
                } else if (!voiceSearchEditMode) {
                    voiceSearchEditMode = true;
                    params.add(segment);
                } else {
                    break;
                }
            }

            // The existing list object is refilled rather than replaced, so anyone holding it sees
            // the new segments.
            this.params.getSegments().clear();
            this.params.getSegments().addAll(params);
        }

        presenter.onUpdateData(params, isFullSegmentsData(params));
    }

    /**
     * Returns the index of the first segment with the id, or 0 when none matches, so unknown ids
     * behave like the first segment.
     */
    private static int getSegmentPositionById(FlightsSearchParamsData params, String segmentId) {
        int result = 0;

        for (int i = 0; i < params.getSegments().size(); i++) {
            if (params.getSegments().get(i).id().equals(segmentId)) {
                result = i;
                break;
            }
        }
        return result;
    }

    /**
     * Returns null when no segment has the id.
     */
    @Nullable
    private static FlightsSearchSegmentData getSegmentById(FlightsSearchParamsData params, String segmentId) {
        FlightsSearchSegmentData result = null;

        for (FlightsSearchSegmentData segmentData : params.getSegments()) {
            if (segmentData.id().equals(segmentId)) {
                result = segmentData;
                break;
            }
        }

        return result;
    }

    @Override
    public FlightsSearchSegmentData getFirstSegment() {
        // Expects at least one segment in the list.
        return params.getSegments().get(0);
    }

    /**
     * Returns true for an empty list; otherwise true only when every segment has two airports with
     * different codes and a date.
     */
    private static boolean isFullSegmentsData(FlightsSearchParamsData params) {
        boolean result = true;

        for (FlightsSearchSegmentData segment : params.getSegments()) {
            if (!segment.isFullData()) {
                result = false;
                break;
            }
        }

        return result;
    }
}
