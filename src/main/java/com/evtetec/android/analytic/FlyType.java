/*
 * Sorts a list of search segments into a trip type and returns that constant's name as the string.
 */
package com.evtetec.android.analytic;

import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;

import java.util.List;

public enum FlyType {

    oneway,
    roundtrip,
    openjaw,
    complex;

    public static String getFlyTypeFromSegments(List<FlightsSearchSegmentData> data) {
        // One segment gives oneway. Two give roundtrip if the first treats the second as its
        // return, or openjaw if the first arrives where the second departs but the second does not
        // end where the first began. Anything else, including an empty list, stays complex.
        FlyType flyType = complex;
        if (data.size() == 1)
            flyType = oneway;
        else if (data.size() == 2)
            if (data.get(0).isBackFlightSegment(data.get(1)))
                flyType = roundtrip;
            else if (!data.get(0).departureAirport().getPointCode().equals(data.get(1).arrivalAirport().getPointCode()) &&
                    data.get(0).arrivalAirport().getPointCode().equals(data.get(1).departureAirport().getPointCode()))
                flyType = openjaw;

        return flyType.name();
    }
}
