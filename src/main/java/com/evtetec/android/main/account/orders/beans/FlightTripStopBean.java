/*
 * One intermediate stop of a flight segment, read by Gson from a StopList entry. It holds only
 * country, city and airport names, each null when its key is missing, and exposes them through
 * read-only getters.
 */
package com.evtetec.android.main.account.orders.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FlightTripStopBean implements Serializable {

    private static final long serialVersionUID = 7572165175363659701L;

    @SerializedName("CountryName")
    private String countryName;
    @SerializedName("CityName")
    private String cityName;
    @SerializedName("AirportName")
    private String airportName;

    public String getCountryName() {
        return countryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAirportName() {
        return airportName;
    }
}
