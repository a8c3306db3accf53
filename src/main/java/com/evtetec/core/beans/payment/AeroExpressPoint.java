/*
 * Maps each airport constant to a name resource, a travel time in minutes and a city station
 * resource, and builds a two-part route label from them. getTextForPoints orders the two names by
 * direction. When a color resource is given, it tints only the airport name, by calling
 * setTextColorResource on the builder before that name and unset after it.
 */
package com.evtetec.core.beans.payment;

import android.content.Context;

import com.evtetec.core.R;
import com.evtetec.core.common.utils.AwadSpannableStringBuilder;

public enum AeroExpressPoint {
    DME(R.string.label_domodedovo, 45),
    VKO(R.string.label_vnukovo, 35),
    SVO(R.string.label_sheremetyevo, 35);

    /**
     * Marks "no tint". The two-argument getTextForPoints passes it, so a color argument of -1 is
     * never applied as a resource.
     */
    private static final int DEFAULT_COLOR = -1;

    private int airportResId;
    private int travelTimeInMinutes;

    AeroExpressPoint(int airportResId, int travelTimeInMinutes) {
        this.airportResId = airportResId;
        this.travelTimeInMinutes = travelTimeInMinutes;
    }

    public CharSequence getTextForPoints(Context context, boolean isArrival) {
        return getTextForPoints(context, isArrival, DEFAULT_COLOR);
    }

    /**
     * Example: for VKO with isArrival true, the label is the airport name, a separator character
     * with a space on each side, then the station name. With isArrival false, the same parts come
     * in reverse order.
     */
    public CharSequence getTextForPoints(Context context, boolean isArrival, int color) {
        AwadSpannableStringBuilder stringBuilder = new AwadSpannableStringBuilder(context);
        if (isArrival) {
            // Setting the color before the airport name and unsetting it right after keeps the
            // separator and the station in the default style.
            if(color != DEFAULT_COLOR) {
                stringBuilder.setTextColorResource(color);
            }
            stringBuilder.append(context.getString(airportResId));
            if(color != DEFAULT_COLOR) {
                stringBuilder.unset();
            }
            stringBuilder.append(" ").append("\u279d").append(" ");
            stringBuilder.append(context.getString(getStationForAirport()));
        } else {
            stringBuilder.append(context.getString(getStationForAirport()));
            stringBuilder.append(" ").append("\u279d").append(" ");
            if(color != DEFAULT_COLOR) {
                stringBuilder.setTextColorResource(color);
            }
            stringBuilder.append(context.getString(airportResId));
            if(color != DEFAULT_COLOR) {
                stringBuilder.unset();
            }

        }
        return stringBuilder.build();
    }

    public int getAirportResId() {
        return airportResId;
    }

    public int getTravelTimeInMinutes() {
        return travelTimeInMinutes;
    }

    /**
     * The switch gives each of the three constants its own station string resource.
     */
    private int getStationForAirport() {
        switch (this) {
            case DME:
                return R.string.label_paveletsky;
            case VKO:
                return R.string.label_kievsky;
            case SVO:
                return R.string.label_belorussky;
        }
        return 0;
    }
}
