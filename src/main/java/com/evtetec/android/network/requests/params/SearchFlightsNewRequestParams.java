/*
 * Holds the route string that a new flight search sends as its "Route" GET parameter. The route is
 * either passed in as it is, or built from the segments, passenger counts and travel class. A
 * built route has, for each segment, a ddMM date followed by the departure and arrival point
 * codes, then AD, CN and IN with the counts, then SC with the class name. setNewSearchData
 * rewrites the route for a new first date and class. It rebuilds the route when segments are known
 * and patches the string when they are not. initRequestParams reads route when it runs, so it sees
 * the latest rewrite.
 */
package com.evtetec.android.network.requests.params;

import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.beans.TravelClass;
import com.evtetec.android.main.flights.searchParams.model.FlightsSearchSegmentData;
import com.evtetec.core.common.utils.Country;

import java.util.List;

import org.threeten.bp.LocalDate;

public class SearchFlightsNewRequestParams extends AbstractGetRequestParams {
    private static final long serialVersionUID = -4060606929614092520L;

    private String route;
    /**
     * Null when the route-only constructor was used; setNewSearchData picks its branch on this.
     */
    private List<FlightsSearchSegmentData> segments;
    private int adultCount;
    private int childCount;
    private int infantCount;
    private TravelClass travelClass;
    /**
     * Stays false for the route-only constructor, which never computes it.
     */
    private boolean isShowTravelInsurancesTip = false;

    public SearchFlightsNewRequestParams(String route) {
        this.route = route;
    }

    public SearchFlightsNewRequestParams(List<FlightsSearchSegmentData> segments, int adultCount, int childCount, int infantCount,
                                         TravelClass travelClass) {
        this.segments = segments;
        this.adultCount = adultCount;
        this.childCount = childCount;
        this.infantCount = infantCount;
        this.travelClass = travelClass;
        this.route = getRoute(segments, adultCount, childCount, infantCount, travelClass);
        // True only when neither the first departure country nor the last arrival country matches
        // Country.UA in any language; an empty segment list makes get(0) throw here.
        this.isShowTravelInsurancesTip = !Country.UA.isCountryNameInAnyLanguage(segments.get(0).departureAirport().getCountryName()) &&
                !Country.UA.isCountryNameInAnyLanguage(segments.get(segments.size() - 1).arrivalAirport().getCountryName());
    }

    public void setNewSearchData(LocalDate date, TravelClass travelClass) {
        if (segments != null) {
            // Only the first segment's date changes. set writes into the list kept by the
            // constructor, which is the caller's own list object, so that list must be modifiable.
            FlightsSearchSegmentData segmentData = segments.get(0).updateDate(date);
            segments.set(0, segmentData);

            this.travelClass = travelClass;
            StringBuilder builder = new StringBuilder();
            for (FlightsSearchSegmentData segment : segments) {
                builder.append(TimeAkaJava8.formatToString(segment.date(), TimeAkaJava8.Format.ddMM));
                // Airports are written by point code here, as in getRoute.
                builder.append(segment.departureAirport().getPointCode()).append(segment.arrivalAirport().getPointCode());
            }
            builder.append("AD").append(adultCount).append("CN").append(childCount).append("IN").append(infantCount);
            builder.append("SC").append(this.travelClass.name());

            // Replacing route here changes what getRoute, getRouteForExponea and initRequestParams
            // see from now on.
            this.route = builder.toString();
        } else {
            String day = String.valueOf(date.getDayOfMonth());
            if (day.length() < 2) {
                day = "0" + day;
            }

            String month = String.valueOf(date.getMonthValue());
            if (month.length() < 2) {
                month = "0" + month;
            }

            String dayMonth = day + month;
            // Swaps the leading four ddMM characters for the new date and keeps the rest, e.g. 5
            // December gives "05" + "12" = "0512"; a route shorter than four characters makes
            // substring throw.
            route = dayMonth + route.substring(4);

            // Drops the route's last character and appends the new class name in its place; an
            // empty route makes substring throw.
            route = route.substring(0, route.length() - 1) + travelClass.name();
        }
    }

    @Override
    protected void initRequestParams() {
        // Sent first, followed by the partner, device info, version and JSON-serialize parameters.
        addParam("Route", route);

        addPartnerParams();
        addDeviceInfoParams();

        addParam("version", "v9");

        addJsonSerializeParam();
    }

    /**
     * Works from its arguments, not the fields. Example: one segment on 7 February with 2 adults,
     * 1 child and no infants gives "0702", the two point codes, then "AD2CN1IN0SC" and the class
     * name.
     */
    private String getRoute(List<FlightsSearchSegmentData> segments, int adultCount, int childCount, int infantCount,
                            TravelClass travelClass) {
        StringBuilder builder = new StringBuilder();
        for (FlightsSearchSegmentData segment : segments) {
            builder.append(TimeAkaJava8.formatToString(segment.date(), TimeAkaJava8.Format.ddMM));
            builder.append(segment.departureAirport().getPointCode()).append(segment.arrivalAirport().getPointCode());
        }
        builder.append("AD").append(adultCount).append("CN").append(childCount).append("IN").append(infantCount);
        builder.append("SC").append(travelClass.name());
        return builder.toString();
    }

    /**
     * Returns the same string as getRoute.
     */
    public String getRouteForExponea() {
        return route;
    }

    public String getRoute() {
        return route;
    }

    public List<FlightsSearchSegmentData> getSegments() {
        return segments;
    }

    public int getAdultCount() {
        return adultCount;
    }

    public int getChildCount() {
        return childCount;
    }

    public int getInfantCount() {
        return infantCount;
    }

    public TravelClass getTravelClass() {
        return travelClass;
    }

    public boolean isShowTravelInsurancesTip() {
        return isShowTravelInsurancesTip;
    }
}
