/*
 * Reads this calendar's inputs from the screen's extras and hands the picked date back through
 * returnWithResult. The segment list, the id of the segment being edited, the travel class and the
 * chosen segment number come from extras under the keys below. City codes and the scroll date are
 * found by matching that id in the segment list. returnSelectedDate sends the date back with the
 * same id, so the result says which segment changed.
 */
package com.evtetec.android.main.calendar.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.evtetec.android.basepages.mvp.base.interfaces.MvpContext;
import com.evtetec.android.basepages.mvp.requets.RequestsRouter;
import com.evtetec.android.main.calendar.intrfaces.DatesWithPricesPresenterToRouter;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

import java.util.ArrayList;

import org.threeten.bp.LocalDate;

public class DatesWithPricesRouter extends RequestsRouter implements DatesWithPricesPresenterToRouter {

    /**
     * Extras keys shared with whatever opens this calendar; both sides must use the same strings.
     */
    public static final String EXTRAS_KEY_SEGMENTS = "extras_key_segments";
    public static final String EXTRAS_KEY_SEGMENT_ID = "extras_key_segment_id";
    public static final String EXTRAS_KEY_TRAVEL_CLASS = "extras_key_travel_class";
    public static final String EXTRAS_KEY_CHOSEN_SEGMENT = "extras_key_chosen_segment";

    public static final int REQUEST_CODE = 110;

    public DatesWithPricesRouter(MvpContext mvpContext, Bundle savedInstanceState) {
        super(mvpContext, savedInstanceState);
    }

    @Override
    public String getChosenSegmentNumber() {
        // Read as a Serializable and cast to String, so a value of any other type under this key
        // throws ClassCastException.
        return (String) getExtras().getSerializable(EXTRAS_KEY_CHOSEN_SEGMENT);
    }

    /**
     * Null when the extra is absent, and then no segment id matches in the lookups below.
     */
    private String getSegmentIdToUpdate() {
        return getExtras().getString(EXTRAS_KEY_SEGMENT_ID);
    }

    @Override
    public final ArrayList<FlightsSearchSegmentData> getSegments() {
        return (ArrayList<FlightsSearchSegmentData>) getExtras().getSerializable(EXTRAS_KEY_SEGMENTS);
    }

    @Override
    public final String getDepartureCityCode() {
        // Returns the departure city of the first segment whose id matches and that has a
        // departure airport; null when none does.
        ArrayList<FlightsSearchSegmentData> segmentsList = getSegments();
        for (FlightsSearchSegmentData flightsSearchSegmentData : segmentsList) {
            if (flightsSearchSegmentData.id().equals(getSegmentIdToUpdate())
                    && flightsSearchSegmentData.departureAirport() != null) {
                return flightsSearchSegmentData.departureAirport().getCityCode();
            }
        }
        return null;
    }

    @Override
    public final LocalDate getDateToScroll() {
        ArrayList<FlightsSearchSegmentData> segmentsList = getSegments();

        LocalDate result = null;
        // The first id match wins even if its date is null, in which case the fallback below runs.
        for (int i = 0; i < segmentsList.size(); i++) {
            if (segmentsList.get(i).id().equals(getSegmentIdToUpdate())) {
                result = segmentsList.get(i).date();
                break;
            }
        }

        // Fall back to the last segment that has a date
        if (result == null) {
            // Walks backwards so the latest dated segment wins, e.g. segments dated, dated,
            // undated give the second one's date; null when no segment has a date.
            for (int j = segmentsList.size() - 1; j >= 0; j--) {
                if (segmentsList.get(j).date() != null) {
                    return segmentsList.get(j).date();
                }
            }
        }

        return result;
    }

    @Override
    public final String getArrivalCityCode() {
        ArrayList<FlightsSearchSegmentData> segmentsList = getSegments();
        for (FlightsSearchSegmentData flightsSearchSegmentData : segmentsList) {
            // Same matching rule as getDepartureCityCode, using the arrival airport.
            if (flightsSearchSegmentData.id().equals(getSegmentIdToUpdate())
                    && flightsSearchSegmentData.arrivalAirport() != null) {
                return flightsSearchSegmentData.arrivalAirport().getCityCode();
            }
        }
        return null;
    }


    @Override
    public final TravelClass getTravelClass() {
        return (TravelClass) getExtras().getSerializable(EXTRAS_KEY_TRAVEL_CLASS);
    }

    @Override
    public void returnSelectedDate(LocalDate selectedDate) {
        Intent setDateIntent = new Intent();
        // The result uses its own two keys, not the input keys above, so the code reading it must
        // use these exact strings.
        setDateIntent.putExtra("extras_key_selected_date", selectedDate);
        setDateIntent.putExtra("extras_key_updated_segment_id", getSegmentIdToUpdate());
        returnWithResult(setDateIntent);
    }

}
