/*
 * Describes one trip point; its @SerializedName keys tell Gson to fill read-only fields from the
 * AirpName, AirpCode, City and Terminal names.
 */
package com.evtetec.android.main.account.orders.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TripPoint implements Serializable {

    private static final long serialVersionUID = 2699883228995781718L;

    /**
     * A key missing from the JSON leaves its field null, since Gson assigns only the keys it
     * finds.
     */
    @SerializedName("AirpName")
    private String airportName;
    @SerializedName("AirpCode")
    private String airportCode;
    @SerializedName("City")
    private String city;
    @SerializedName("Terminal")
    private String terminal;

    public String getAirportName() {
        return airportName;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public String getCity() {
        return city;
    }

    public String getTerminal() {
        return terminal;
    }

}
