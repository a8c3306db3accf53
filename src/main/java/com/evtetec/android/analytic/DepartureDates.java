/*
 * Formats the date of each search segment, in list order, as a yyyy_dash_MM_dash_dd string, and
 * returns one by index or all of them joined with semicolons.
 */
package com.evtetec.android.analytic;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

import java.util.ArrayList;
import java.util.List;

public class DepartureDates {
    private ArrayList<String> departureDates = new ArrayList<>();

    public DepartureDates(List<FlightsSearchSegmentData> directionsList) {
        for (int i = 0; i < directionsList.size(); i++) {
            // The "" + prefix turns a null formatter result into the text "null", so the list
            // never holds a null entry.
            departureDates.add("" + TimeAkaJava8.formatToString(
                    directionsList.get(i).date(),
                    TimeAkaJava8.Format.yyyy_dash_MM_dash_dd));
        }
    }

    public String getDepartureDateByIndex(int direction) {
        // An index past the last segment gives null rather than an exception.
        if (direction < departureDates.size()) {
            return departureDates.get(direction);
        } else {
            return null;
        }
    }

    public String getDepartureDate() {
        StringBuilder stringBuilder = new StringBuilder();

        for (String departureDate : departureDates) {
            if (stringBuilder.length() > 0)
                stringBuilder.append(";");
            stringBuilder.append(departureDate);
        }

        return stringBuilder.toString();
    }
}
