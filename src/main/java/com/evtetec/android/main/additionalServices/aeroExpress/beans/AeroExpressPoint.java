/*
 * Lists the three airports served by the airport express, each with a display-name string
 * resource, a travel time in minutes and, through getStationForAirport, a city station string.
 * getTextForPoints builds the route label as two names joined by a spaced separator: airport first
 * for arrivals, station first for departures. Only the airport name is ever colored, and only when
 * a color resource other than DEFAULT_COLOR is given.
 */
package com.evtetec.android.main.additionalServices.aeroExpress.beans;

import android.content.Context;

import com.evtetec.android.R;
import com.evtetec.android.common.utils.AwadSpannableStringBuilder;

public enum AeroExpressPoint {
    DME(R.string.label_domodedovo, 45),
    VKO(R.string.label_vnukovo, 35),
    SVO(R.string.label_sheremetyevo, 35);

    /**
     * Sentinel meaning no color was requested; the two-argument overload passes it so no color
     * span is applied.
     */
    private static final int DEFAULT_COLOR = -1;

    private int airportResId;
    private int travelTimeInMinutes;

    AeroExpressPoint(final int airportResId, final int travelTimeInMinutes) {
        this.airportResId = airportResId;
        this.travelTimeInMinutes = travelTimeInMinutes;
    }

    public CharSequence getTextForPoints(final Context context, boolean isArrival) {
        return getTextForPoints(context, isArrival, DEFAULT_COLOR);
    }

    public CharSequence getTextForPoints(final Context context, boolean isArrival, final int resourceColor) {
        final AwadSpannableStringBuilder builder = new AwadSpannableStringBuilder(context);
        if (isArrival) {


            // Color is set before the airport name and unset right after it, so the separator and
            // station text keep the default style. For example, DME as an arrival with a color
            // gives the colored airport name, then the separator, then the plain station name.
            if (resourceColor != DEFAULT_COLOR) {
                builder.setTextColorResource(resourceColor);
            }

            builder.append(context.getString(airportResId));

            if (resourceColor != DEFAULT_COLOR) {
                builder.unset();
            }

            builder.append(" ").append("\u279d").append(" ");

            builder.append(context.getString(getStationForAirport()));
        } else {

            builder.append(context.getString(getStationForAirport()));

            builder.append(" ").append("\u279d").append(" ");

            // Departures color the airport name too, now at the end of the label, and unset it in
            // the same way.
            if (resourceColor != DEFAULT_COLOR) {
                builder.setTextColorResource(resourceColor);
            }

            builder.append(context.getString(airportResId));

            if (resourceColor != DEFAULT_COLOR) {
                builder.unset();
            }

        }
        return builder.build();
    }


    public int getAirportResId() {
        return airportResId;
    }

    public int getTravelTimeInMinutes() {
        return travelTimeInMinutes;
    }

    /**
     * Each of the three constants has its own case; the default branch returns 0 only for a
     * constant without one.
     */
    private int getStationForAirport() {
        switch (this) {
            case DME:
                return R.string.label_paveletsky;
            case SVO:
                return R.string.label_belorussky;
            case VKO:
                return R.string.label_kievsky;
            default:
                return 0;
        }
    }
}
