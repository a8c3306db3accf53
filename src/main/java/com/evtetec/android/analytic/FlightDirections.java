/*
 * Builds a route code for each search segment by joining its departure and arrival point codes,
 * and keeps the first segment's two points as origin and destination. The codes can be read one at
 * a time by index or all joined with semicolons.
 */
package com.evtetec.android.analytic;

import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

import java.util.ArrayList;
import java.util.List;

public class FlightDirections {

    private String originId;
    private String destinationId;

    private ArrayList<String> flightDirections = new ArrayList<>();

    public FlightDirections(List<FlightsSearchSegmentData> directionsList) {
        for (int i = 0; i < directionsList.size(); i++) {

            FlightsSearchSegmentData direction = directionsList.get(i);

            String departurePoint = direction.departureAirport().getPointCode();
            String arrivalPoint = direction.arrivalAirport().getPointCode();

            // The two codes are joined with no separator, so "AAA" and "BBB" give "AAABBB".
            String currentDirection = departurePoint + arrivalPoint;

            // Only the first segment sets the origin and destination; with an empty list both stay
            // null and getFlightDirection returns "".
            if (i == 0) {
                originId = direction.departureAirport().getPointCode();
                destinationId = direction.arrivalAirport().getPointCode();
            }

            flightDirections.add(currentDirection);
        }
    }

    public String getFlightDirection() {

        StringBuilder stringBuilder = new StringBuilder();

        for (String code : flightDirections) {
            if (stringBuilder.length() > 0)
                stringBuilder.append(";");
            stringBuilder.append(code);
        }
        return stringBuilder.toString();

    }

    public String getOriginId() {
        return originId;
    }

    public String getDestinationId() {
        return destinationId;
    }

    /**
     * An index past the last segment gives null rather than an exception.
     */
    public String getFlightDirectionByIndex(int index) {
        if (index < flightDirections.size()) {
            return flightDirections.get(index);
        } else {
            return null;
        }
    }
}
