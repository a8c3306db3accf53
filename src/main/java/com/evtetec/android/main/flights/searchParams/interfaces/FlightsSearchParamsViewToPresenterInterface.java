/*
 * Gathers every call the search-params presenter accepts into one contract. It covers saving and
 * restoring state, and segment changes coming back from the airport, date and voice screens. It
 * also covers back and search presses. Through the five inherited listener interfaces, it receives
 * callbacks from each list row type and from the passengers bottom sheet, so one presenter object
 * can serve all of them.
 */
package com.evtetec.android.main.flights.searchParams.interfaces;

import android.os.Bundle;

import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemEditSegment;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemMoreRoutes;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemPassengersAndTravelClass;
import com.evtetec.android.main.flights.searchParams.views.FlightsParamsListItemSegment;
import com.evtetec.android.main.flights.searchParams.views.PassengersBottomSheetDialog;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;

/**
 * What the search params screen, its rows and its router ask of the presenter.
 */
public interface FlightsSearchParamsViewToPresenterInterface extends
        FlightsParamsListItemEditSegment.OnSegmentEditActionListener,
        FlightsParamsListItemMoreRoutes.OnMoreRoutesActionListener,
        FlightsParamsListItemPassengersAndTravelClass.OnPassengerOrTravelClassActionListener,
        FlightsParamsListItemSegment.OnSegmentActionListener,
        PassengersBottomSheetDialog.OnPassengerCountChangeListener {

    /**
     * Meant to read back what saveState wrote into outState, following the Android pattern in
     * which that Bundle returns as savedInstanceState when the screen is recreated.
     */
    void initFromSaveInstanceState(Bundle savedInstanceState);

    void saveState(Bundle outState);

    void saveDataInDataBase();

    void updateItems();

    void updateSegmentAirport(FlightsSearchSegmentData segment);

    void updateSegmentDate(LocalDate date, String segmentId);

    void removeSegment(String segmentId);

    void updateSegmentsFromVoiceSearch(ArrayList<FlightsSearchSegmentData> segments);

    boolean onBackPress();

    void onSearchButtonClick();

    void onVoiceNotAllowed();

    void onStartVoiceSearch();

    String sendSegmentToFragment(String segmentId);
}
