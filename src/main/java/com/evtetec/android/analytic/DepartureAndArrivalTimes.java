/*
 * Formats, for each flight direction of an order, the departure time, arrival date and arrival
 * time as strings for analytics, and returns them one direction at a time or all joined with
 * semicolons. The constructor fills three parallel lists once and the getters only read them, so
 * entry i in each list belongs to the same direction i.
 */
package com.evtetec.android.analytic;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.makeOrder.customerAndPassengers.model.FlightsMakeOrderData;
import com.evtetec.android.main.flights.searchResultMultiTicket.data.FareData;

import java.util.ArrayList;

public class DepartureAndArrivalTimes {
    private ArrayList<String> departureTimes = new ArrayList<>();
    private ArrayList<String> arrivalDates = new ArrayList<>();
    private ArrayList<String> arrivalTimes = new ArrayList<>();

    public DepartureAndArrivalTimes(FlightsMakeOrderData flightsMakeOrderData) {
        // Takes the smaller of the requested and fared direction counts so that
        // fare().directions().get(i) stays in range; for example, 2 requested and 3 fared
        // directions give 2 entries in each list.
        int lengthOfDirections = Math.min(flightsMakeOrderData.request().directions().size(),
                flightsMakeOrderData.fare().directions().size());

        for (int i = 0; i < lengthOfDirections; i++) {
            FareData.Direction direction;
            direction = flightsMakeOrderData.fare().directions().get(i);
            // Only variant 0 of each direction is read: its segment's start point gives the
            // departure time, and its end point gives both the arrival date (yyyy_dash_MM_dash_dd
            // format) and the arrival time (HH_colon_mm format).
            departureTimes.add(TimeAkaJava8.formatToString(
                    direction.variants().get(0).segment().startPoint().departureFromDateTime(),
                    TimeAkaJava8.Format.HH_colon_mm));
            arrivalDates.add(TimeAkaJava8.formatToString(
                    direction.variants().get(0).segment().endPoint().arrivalToDateTime(),
                    TimeAkaJava8.Format.yyyy_dash_MM_dash_dd));
            arrivalTimes.add(TimeAkaJava8.formatToString(
                    direction.variants().get(0).segment().endPoint().arrivalToDateTime(),
                    TimeAkaJava8.Format.HH_colon_mm));
        }
    }

    public String getDepartureTimeByIndex(int direction) {
        return getTimeFromArrayByIndex(departureTimes, direction);
    }

    public String getArrivalDateByIndex(int direction) {
        return getTimeFromArrayByIndex(arrivalDates, direction);
    }

    public String getArrivalTimeByIndex(int direction) {
        return getTimeFromArrayByIndex(arrivalTimes, direction);
    }

    /**
     * Returns null instead of throwing when the index is past the end, e.g. index 2 with two
     * directions; the index is expected to be non-negative.
     */
    private String getTimeFromArrayByIndex(ArrayList<String> array, int index) {
        if (index < array.size()) {
            return array.get(index);
        } else {
            return null;
        }
    }

    public String getDepartureTime() {
        return getTimesFromArray(departureTimes);
    }

    public String getArrivalDate() {
        return getTimesFromArray(arrivalDates);
    }

    public String getArrivalTime() {
        return getTimesFromArray(arrivalTimes);
    }

    /**
     * Puts ";" only between entries, so ["10:05","18:40"] gives "10:05;18:40" and an empty list
     * gives "". The separator depends on the builder's length, so an empty first entry gets no
     * separator after it.
     */
    public String getTimesFromArray(ArrayList<String> array) {
        StringBuilder stringBuilder = new StringBuilder();

        for (String time : array) {
            if (stringBuilder.length() > 0)
                stringBuilder.append(";");
            stringBuilder.append(time);
        }

        return stringBuilder.toString();
    }
}
