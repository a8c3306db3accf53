/*
 * Describes a single flight leg for the airport express: which airport, the local date-time string
 * and whether the flight arrives. Display text is built by passing the stored arrival flag to the
 * airport enum, which decides the order of airport and station. equals and hashCode use all three
 * fields, so instances act as value keys.
 */
package com.evtetec.android.main.additionalServices.aeroExpress.beans;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AeroExpressFlightInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = -8473461878366260798L;

    @SerializedName("AirportCode")
    private AeroExpressPoint airportCode;
    @SerializedName("DateTimeLocal")
    private String flightDateTimeLocal;
    @SerializedName("IsArrival")
    private boolean isArrival;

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

    public CharSequence getTextForPoints(final Context context) {
        return airportCode.getTextForPoints(context, isArrival);
    }

    public CharSequence getTextForPoints(final Context context, final int resourceColor) {
        return airportCode.getTextForPoints(context, isArrival(), resourceColor);
    }

    /**
     * super.clone copies field references; that is enough here because the fields are an enum, a
     * String and a boolean, none of which can be changed in place.
     */
    @Override
    public AeroExpressFlightInfo clone() throws CloneNotSupportedException {
        return (AeroExpressFlightInfo) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AeroExpressFlightInfo)) return false;

        AeroExpressFlightInfo that = (AeroExpressFlightInfo) o;

        if (isArrival != that.isArrival) return false;
        // Identity comparison is enough because airportCode is an enum constant.
        if (airportCode != that.airportCode) return false;
        // flightDateTimeLocal must be non-null here, as it must in hashCode; airportCode must also
        // be non-null for hashCode.
        return flightDateTimeLocal.equals(that.flightDateTimeLocal);

    }

    @Override
    public int hashCode() {
        int result = airportCode.hashCode();
        result = 31 * result + flightDateTimeLocal.hashCode();
        result = 31 * result + (isArrival ? 1 : 0);
        return result;
    }
}
