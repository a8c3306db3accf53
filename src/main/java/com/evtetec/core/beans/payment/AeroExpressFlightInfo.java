/*
 * Holds a flight's airport, local date-time text and arrival flag, filled from JSON through Gson's
 * SerializedName keys. getTextForPoints passes the arrival flag to AeroExpressPoint, which builds
 * the route label. equals and hashCode compare all three fields, and clone makes a field-for-field
 * shallow copy.
 */
package com.evtetec.core.beans.payment;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@SuppressWarnings("CloneableImplementsClone")
public class AeroExpressFlightInfo implements Serializable, Cloneable {
    private static final long serialVersionUID = -8473461878366260798L;

    @SerializedName("AirportCode")
    private AeroExpressPoint airportCode;

    @SerializedName("DateTimeLocal")
    private String flightDateTimeLocal;

    @SerializedName("IsArrival")
    private boolean isArrival;

    /**
     * Stores the arguments as given and checks none of them, so a null airport or date reaches
     * getTextForPoints, equals and hashCode unchanged.
     */
    public AeroExpressFlightInfo(AeroExpressPoint airportCode, String flightDateTimeLocal, boolean isArrival) {
        this.airportCode = airportCode;
        this.flightDateTimeLocal = flightDateTimeLocal;
        this.isArrival = isArrival;
    }

    public AeroExpressPoint getAirportCode() {
        return airportCode;
    }

    public String getFlightDateTimeLocal() {
        return flightDateTimeLocal;
    }

    public boolean isArrival() {
        return isArrival;
    }

    /**
     * isArrival sets the direction of the label: an arrival reads airport then station, and a
     * departure reads station then airport.
     */
    public CharSequence getTextForPoints(Context context) {
        return airportCode.getTextForPoints(context, isArrival);
    }

    public CharSequence getTextForPoints(Context context, int color) {
        return airportCode.getTextForPoints(context, isArrival(), color);
    }

    @Override
    public AeroExpressFlightInfo clone() throws CloneNotSupportedException {
        return ((AeroExpressFlightInfo) super.clone());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AeroExpressFlightInfo)) return false;

        AeroExpressFlightInfo that = (AeroExpressFlightInfo) o;

        if (isArrival != that.isArrival) return false;
        // A reference comparison is enough here because AeroExpressPoint is an enum, with one
        // instance per constant.
        if (airportCode != that.airportCode) return false;
        return flightDateTimeLocal.equals(that.flightDateTimeLocal);
    }

    @SuppressWarnings("EqualsHashCode")
    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        int result = airportCode.hashCode();
        result = 31 * result + flightDateTimeLocal.hashCode();
        result = 31 * result + (isArrival ? 1 : 0);
        return result;
    }
}
