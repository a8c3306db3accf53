/*
 * Fills route-part builders for compact flight listings. getRouteWithDirectionAndTime takes the
 * builder from the inherited getRouteWithDirection, always passing true for its boolean argument.
 * It then adds day-month dates and hour:minute times for the segment's start-point departure and
 * end-point arrival. getRouteWithDirectionAndTimeAndAdditionalInfo adds a short multi-line text
 * from getAdditionalShortInfo, which lists the start point's stops first and then each transfer
 * followed by that transfer's own stops.
 */
package com.evtetec.android.main.flights;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;
import com.evtetec.android.common.utils.TimeAkaJava8;
import com.evtetec.android.main.flights.data.SegmentData;
import com.evtetec.android.main.flights.orders.beans.FlightsRoutePart;

import java.util.ArrayList;

public abstract class FlightsShortItemsBuilder extends FlightsItemsBuilder {

    public FlightsShortItemsBuilder(Context context) {
        super(context);
    }

    /**
     * Dates and times for the start come from startPoint().departureFromDateTime() and those for
     * the end from endPoint().arrivalToDateTime(). The times go through the span builder, so they
     * are set as CharSequences rather than plain strings.
     */
    protected final FlightsRoutePart.Builder getRouteWithDirectionAndTime(int groupPosition, SegmentData segmentData, String airlineName, String airlineCode) {
        return getRouteWithDirection(groupPosition, segmentData, true, airlineName, airlineCode)
                .setStartPointDate(
                        TimeAkaJava8.formatToString(segmentData.startPoint().departureFromDateTime()
                                , TimeAkaJava8.CustomLocaleFormat.d_space_MMMM))
                .setEndPointDate(
                        TimeAkaJava8.formatToString(segmentData.endPoint().arrivalToDateTime()
                                , TimeAkaJava8.CustomLocaleFormat.d_space_MMMM))
                .setStartPointTime(
                        new AwadSpannableStringBuilder(context)
                                .append(TimeAkaJava8.formatToString(segmentData.startPoint().departureFromDateTime()
                                        , TimeAkaJava8.Format.HH_colon_mm)).build())
                .setEndPointTime(
                        new AwadSpannableStringBuilder(context)
                                .append(TimeAkaJava8.formatToString(segmentData.endPoint().arrivalToDateTime()
                                        , TimeAkaJava8.Format.HH_colon_mm)).build());
    }

    public final FlightsRoutePart.Builder getRouteWithDirectionAndTimeAndAdditionalInfo(int groupPosition, SegmentData segmentData, int transferDifferentAirportsWarningColor, String airlineName, String airlineCode) {
        return getRouteWithDirectionAndTime(groupPosition, segmentData, airlineName, airlineCode).setShortAdditionalInfo(getAdditionalShortInfo(segmentData, transferDifferentAirportsWarningColor));
    }

    /**
     * Returns empty text when the segment has no start-point stops and no transfers. A null stops
     * or transfers list is skipped rather than iterated.
     */
    protected final CharSequence getAdditionalShortInfo(SegmentData segment, int transferDifferentAirportsWarningColor) {
        AwadSpannableStringBuilder result = new AwadSpannableStringBuilder(context);
        if (segment.startPoint().stops() != null) {
            addStopsToAdditionalInfo(result, segment.startPoint().stops());
        }
        if (segment.transfers() != null) {
            for (SegmentData.SegmentPoint t : segment.transfers()) {
                addTransferToAdditionalInfo(result, t, transferDifferentAirportsWarningColor);
            }
        }
        return result.build();
    }

    /**
     * Writes "label: City, Country, duration", with the city bold. When departure and arrival
     * airports differ, the city is also in the warning color. unsetAll ends those spans before the
     * country. Differing airports also add a second line with the warning label in bold warning
     * color.
     */
    private void addTransferToAdditionalInfo(AwadSpannableStringBuilder result, SegmentData.SegmentPoint t, int transferDifferentAirportsWarningColor) {
        // A newline goes in only when something is already written, so the text never starts with
        // a blank line.
        if (result.length() > 0) {
            result.nl();
        }
        result.append(getString(R.string.label_variant_transfer)).colon().setBold();
        if (t.isDifferentAirports()) {
            result.setTextColorArgb(transferDifferentAirportsWarningColor);
        }
        result.append(t.cityName()).unsetAll().comma().append(t.countryName()).comma().append(t.onEarthTimeInterval().getHumanFormattedDaysHoursMinutesString(context));
        if (t.isDifferentAirports()) {
            result.nl().setBold().setTextColorArgb(transferDifferentAirportsWarningColor)
                    .append(getString(R.string.label_variant_different_departure_and_arrival_airports)).unsetAll();
        }
        if (t.stops() != null) {
            addStopsToAdditionalInfo(result, t.stops());
        }
    }

    /**
     * Each stop becomes its own line, "label: City, Country, duration", with the city bold. The
     * newline check uses the builder's current length, so stops that follow a transfer or another
     * stop are still separated.
     */
    private void addStopsToAdditionalInfo(AwadSpannableStringBuilder result, ArrayList<SegmentData.SegmentStop> stops) {
        for (SegmentData.SegmentStop s : stops) {
            if (result.length() > 0) {
                result.nl();
            }
            result.append(getString(R.string.label_variant_stop)).colon().setBold().append(s.flightsPoint().city().name())
                    .unset().append(", ").append(s.flightsPoint().country().name())
                    .comma()
                    .append(s.duration().getHumanFormattedDaysHoursMinutesString(context));
        }
    }
}
