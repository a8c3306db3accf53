/*
 * Requests the flights search params presenter makes of its model. They cover saving and restoring
 * state through a Bundle or the database, and editing, swapping and removing route segments
 * addressed by id. They also cover changing passenger counts and travel class, and preparing a
 * search.
 */
package com.evtetec.android.main.flights.searchParams.interfaces;

import android.os.Bundle;

import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * What the search params presenter asks of its model.
 */
public interface FlightsSearchParamsPresenterToModelInterface {

    void initFromSaveInstanceState(Bundle bundle);

    void saveState(Bundle bundle);

    void saveDataInDataBase();

    void getDataForUpdateSegments();

    void updateSegmentAirport(FlightsSearchSegmentData segmentData);

    /**
     * The two overloads address a segment differently: this one by list position with a Calendar,
     * the next one by segment id with a threetenbp LocalDate.
     */
    void updateSegmentDate(Calendar calendar, int position);

    void updateSegmentDate(LocalDate newDate, String segmentId);

    void removeSegmentById(String id);

    void swapSegmentPoints(String id);

    boolean cancelEditMode();

    void getDataForAddBackFlightSegment();

    void getDataForAddContinueRoute();

    void getSegmentForEditAirport(String id, boolean isDeparturePoint);

    void getSegmentForEditDate(String id);

    void clickOnDataEvent(String uid);

    void clickOnAirportEvent(String uid, Boolean isDeparturePoint);

    String getSegmentFromModel(String id);

    void changeTravelClass();

    /**
     * Each passenger category has its own count setter, taking the new value as an int.
     */
    void updateAdtPassengersCount(int value);

    void updateCnnPassengersCount(int value);

    void updateInfPassengersCount(int value);

    void initDataForStartSearch();

    void setSegmentsFromVoiceSearch(ArrayList<FlightsSearchSegmentData> segments);

    FlightsSearchSegmentData getFirstSegment();
}
